package soltenex;

import net.minecraft.entity.ai.attributes.Attribute;

/**
 * The mod's own mount attributes.
 */
public final class ModAttributes
{
	/** How far, in tens of blocks, a mount's owner sees its charge bars: 2 is 20 blocks. */
	public static final Attribute CHARGE_RANGE = new Attribute("soltenex.charge_range", 2.0D);
}

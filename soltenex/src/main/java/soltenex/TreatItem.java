package soltenex;

import net.minecraft.item.Item;

/**
 * A treat mounts take from their owner's hand.
 */
public class TreatItem extends Item
{
	public TreatItem(Item.Properties properties)
	{
		// Adds nothing to Item; the properties pass through unchanged.
		super(properties);
	}
}

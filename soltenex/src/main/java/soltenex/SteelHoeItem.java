/*
 * Hoe that keeps its own registry name through the RegistryEntry methods instead of inheriting one
 * from a shared base.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.HoeItem;
import net.minecraft.util.ResourceLocation;

/**
 * A steel hoe.
 */
public class SteelHoeItem extends HoeItem implements RegistryEntry<Item> {

	/**
	 * Null until setEntryName is called.
	 */
	private ResourceLocation registryName;

	@Override
	public ResourceLocation getEntryName() {
		return registryName;
	}

	@Override
	public Item setEntryName(ResourceLocation name) {
		registryName = name;
		return this;
	}

	/**
	 * The attack damage is truncated toward zero.
	 */
	public SteelHoeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		// The cast drops the fraction, so 2.9 becomes 2 and -1.5 becomes -1.
		super(tier, (int) attackDamage, attackSpeed, properties);
	}
}

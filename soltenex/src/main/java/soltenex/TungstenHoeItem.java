/*
 * A tungsten hoe item that keeps its own registry name. setEntryName stores the name and returns
 * the item so calls can be chained, and getEntryName returns null until a name is set.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.HoeItem;
import net.minecraft.util.ResourceLocation;

/**
 * A tungsten hoe.
 */
public class TungstenHoeItem extends HoeItem implements RegistryEntry<Item> {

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
	public TungstenHoeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, (int) attackDamage, attackSpeed, properties);
	}
}

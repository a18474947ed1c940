/*
 * A tungsten spade item that keeps its own registry name and passes attack damage to ShovelItem as
 * a float without truncating it. getEntryName returns null until setEntryName stores a name.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.ResourceLocation;

/**
 * A tungsten spade.
 */
public class TungstenSpadeItem extends ShovelItem implements RegistryEntry<Item> {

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

	public TungstenSpadeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, attackDamage, attackSpeed, properties);
	}
}

/*
 * Plasm ears that go in the head slot and keep their own registry name. setEntryName stores the
 * name and returns the item so calls can be chained, and getEntryName reads it back.
 */
package soltenex;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Plasm ears, worn on the head; made of the plasm material.
 */
public class PlasmEarItem extends KemonoArmorItem implements RegistryEntry<Item> {

	/**
	 * Null until setEntryName is first called.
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

	public PlasmEarItem(Item.Properties properties) {
		super(BlockCategories.ingredientTable, EquipmentSlotType.HEAD, properties);
	}
}

package soltenex;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;

/**
 * A plasm tail, worn at the hips (the leg slot).
 */
public class PlasmTailItem extends KemonoArmorItem implements RegistryEntry<Item> {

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
		// Returns the item itself so registration calls can be chained.
		return this;
	}

	/**
	 * Made of the plasm material.
	 */
	public PlasmTailItem(Item.Properties properties) {
		// Always the leg slot, whichever constructor is used.
		super(BlockCategories.ingredientTable, EquipmentSlotType.LEGS, properties);
	}

	/**
	 * The older form, of the given material and without settings.
	 */
	public PlasmTailItem(ItemArmor.ArmorMaterial material) {
		// Uses the given material with a fresh, empty Item.Properties, so nothing else is
		// configured.
		super(material, EquipmentSlotType.LEGS, new Item.Properties());
	}
}

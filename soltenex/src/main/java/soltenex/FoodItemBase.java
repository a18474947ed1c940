package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.util.ResourceLocation;

/**
 * A food item of the older kind: hunger points, saturation modifier and whether wolves eat it,
 * given when it is made.
 */
public class FoodItemBase extends ItemFood implements RegistryEntry<Item> {

	/**
	 * Null until setEntryName is called, so getEntryName returns null before then.
	 */
	private ResourceLocation registryName;

	public FoodItemBase(int amount, float saturation, boolean isWolfFood) {
		super(amount, saturation, isWolfFood);
	}

	@Override
	public ResourceLocation getEntryName() {
		return registryName;
	}

	@Override
	public Item setEntryName(ResourceLocation name) {
		registryName = name;
		// Returns this so the call can be chained.
		return this;
	}
}

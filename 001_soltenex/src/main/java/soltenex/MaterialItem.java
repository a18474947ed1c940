package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Crafting materials, one item per material.
 */
public class MaterialItem extends BaseCreativeItem implements IVariantHolder {
	public enum MaterialVariant {
		COKE(0, "_coke"), MATERIAL_1(1, "_1"), MATERIAL_2(2, "_2"), MATERIAL_3(3, "_3"), MATERIAL_4(4, "_4"),
		MATERIAL_5(5, "_5"), MATERIAL_6(6, "_6"), MATERIAL_7(7, "_7"), MATERIAL_8(8, "_8");

		private static final MaterialVariant[] VALUES_BY_ID = new MaterialVariant[values().length];
		public final int id;
		public final String suffix;

		MaterialVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to the first variant.
		 */
		public static MaterialVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (MaterialVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[MaterialVariant.values().length];

	@Override
	public int getVariants() {
		return MaterialVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			MaterialItem item = new MaterialItem(BlockCategories.defaultProperties());
			EntityHelper.registerEntryAt(item, location);
			items[variant] = item;
		}
		return items[variant];
	}

	@Override
	public int getMetadata(ItemStack stack) {
		Item i = stack.func_77973_b();
		for (int j = 0; j < this.getVariants(); j++) {
			if (i == items[j]) {
				return j;
			}
		}
		// -1 when the stack holds none of the variant items made so far.
		return -1;
	}

	@Override
	public String getVariantName(int variant) {
		return MaterialVariant.byId(variant).suffix;
	}

	public MaterialItem(Properties properties) {
		super(properties);
	}
}

package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Meats, one item per kind.
 */
public class MeatItem extends BaseCreativeItem implements IVariantHolder {
	public enum MeatVariant {
		MEAT_0(0, "_0"), MEAT_1(1, "_1"), MEAT_2(2, "_2");

		private static final MeatVariant[] VALUES_BY_ID = new MeatVariant[values().length];
		public final int id;
		public final String suffix;

		MeatVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to the first variant.
		 */
		public static MeatVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (MeatVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[MeatVariant.values().length];

	@Override
	public int getVariants() {
		return MeatVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			MeatItem item = new MeatItem(BlockCategories.defaultProperties());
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
		return MeatVariant.byId(variant).suffix;
	}

	public MeatItem(Properties properties) {
		super(properties);
	}
}

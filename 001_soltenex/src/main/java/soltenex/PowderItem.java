package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Powders ground from ink and from crops, one item per source.
 */
public class PowderItem extends BaseCreativeItem implements IVariantHolder {
	public enum PowderVariant {
		BLACK(0, "_black"), POTATO(1, "_potato"), CARROT(2, "_carrot"), COCOA(3, "_cocoa"), ONION(4, "_onion"), TURMERIC(5, "_turmeric");

		private static final PowderVariant[] VALUES_BY_ID = new PowderVariant[values().length];
		public final int id;
		public final String suffix;

		PowderVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to the first variant.
		 */
		public static PowderVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (PowderVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[PowderVariant.values().length];

	@Override
	public int getVariants() {
		return PowderVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			PowderItem item = new PowderItem(BlockCategories.defaultProperties());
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
		return PowderVariant.byId(variant).suffix;
	}

	public PowderItem(Properties properties) {
		super(properties);
	}
}

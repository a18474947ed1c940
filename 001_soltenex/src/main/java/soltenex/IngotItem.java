package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Metal ingots, one item per metal.
 */
public class IngotItem extends BaseCreativeItem implements IVariantHolder {
	public enum IngotVariant {
		STEEL(0, "_steel"), COPPER(1, "_copper"), TIN(2, "_tin"), TUNGSTEN(3, "_tungsten"), TUNGSTEN_CARBIDE(4, "_tungsten_carbide"), TUNGSTEN_STEEL(5, "_tungsten_steel"), SILICON(6, "_silicon");

		private static final IngotVariant[] VALUES_BY_ID = new IngotVariant[values().length];
		public final int id;
		public final String suffix;

		IngotVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to the first variant.
		 */
		public static IngotVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (IngotVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[IngotVariant.values().length];

	@Override
	public int getVariants() {
		return IngotVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			IngotItem item = new IngotItem(BlockCategories.defaultProperties());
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
		return IngotVariant.byId(variant).suffix;
	}

	public IngotItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings; there the metadata picks the metal.
	 */
	public IngotItem() {
		this(new Item.Properties());
	}
}

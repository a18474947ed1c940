package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Ore clusters of the two tungsten ores, one item per ore.
 */
public class ClusterItem extends BaseCreativeItem implements IVariantHolder {
	public enum ClusterVariant {
		WOLFRAMITE(0, "_wolframite"), SCHEELITE(1, "_scheelite");

		private static final ClusterVariant[] VALUES_BY_ID = new ClusterVariant[values().length];
		public final int id;
		public final String suffix;

		ClusterVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to the first variant.
		 */
		public static ClusterVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (ClusterVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[ClusterVariant.values().length];

	@Override
	public int getVariants() {
		return ClusterVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			ClusterItem item = new ClusterItem(BlockCategories.defaultProperties());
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
		return ClusterVariant.byId(variant).suffix;
	}

	public ClusterItem(Properties properties) {
		super(properties);
	}

	/**
	 * The older form, made without settings; there the metadata picks the ore.
	 */
	public ClusterItem() {
		this(new Item.Properties());
	}
}

package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class MetalItem extends BaseCreativeItem implements IVariantHolder {
	public enum MetalVariant {
		IRON(0, "_iron"), STEEL(1, "_steel"), COPPER(2, "_copper"), TIN(3, "_tin"), COAL(4, "_coal"), TUNGSTEN(5, "_tungsten"), TUNGSTEN_CARBIDE(6, "_tungsten_carbide"), TUNGSTEN_STEEL(7, "_tungsten_steel"), CERAMIC(8, "_ceramic"), SILICON(9, "_silicon");

		/**
		 * Lookup table indexed by id; every id must be unique and lie in 0..length-1, or the
		 * static fill below throws or overwrites an entry.
		 */
		private static final MetalVariant[] VALUES_BY_ID = new MetalVariant[values().length];
		public final int id;
		public final String suffix;

		MetalVariant(int id, String suffix) {
			this.id = id;
			this.suffix = suffix;
		}

		/**
		 * An id out of range falls back to IRON rather than throwing.
		 */
		public static MetalVariant byId(int id) {
			if (id < 0 || id >= VALUES_BY_ID.length) {
				id = 0;
			}
			return VALUES_BY_ID[id];
		}

		static {
			for (MetalVariant variant : values()) {
				VALUES_BY_ID[variant.id] = variant;
			}
		}
	}

	public static Item[] items = new Item[MetalVariant.values().length];

	@Override
	public int getVariants() {
		return MetalVariant.values().length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is created and registered on first request and then cached; calling
		// again returns the same instance.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			MetalItem item = new MetalItem(BlockCategories.defaultProperties());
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
		// -1 means the stack holds none of the cached variant items, which includes variants that
		// were never requested.
		return -1;
	}

	@Override
	public String getVariantName(int variant) {
		return MetalVariant.byId(variant).suffix;
	}

	public MetalItem(Properties properties) {
		super(properties);
	}
}

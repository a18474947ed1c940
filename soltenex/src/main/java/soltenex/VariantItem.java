package soltenex;

import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * An item that stands for a fixed set of variants, one item per variant, each named by this
 * item's name plus the variant's suffix. A subclass passes its suffixes, a cache shared by all its
 * instances and a factory that makes an item of its own class.
 */
public abstract class VariantItem extends BaseCreativeItem implements IVariantHolder {
	/**
	 * The suffix of each variant, indexed by variant id.
	 */
	private final String[] suffixes;

	/**
	 * The variant items made so far, indexed by variant id; the same array for every instance of
	 * a subclass, so getMetadata works on any of them.
	 */
	private final Item[] items;

	/**
	 * Makes a variant item from the given settings.
	 */
	private final Function<Properties, Item> factory;

	/**
	 * The arrays are kept as given. items must be at least as long as suffixes and is shared by
	 * every instance of the subclass.
	 */
	protected VariantItem(Properties properties, String[] suffixes, Item[] items, Function<Properties, Item> factory) {
		super(properties);
		this.suffixes = suffixes;
		this.items = items;
		this.factory = factory;
	}

	@Override
	public int getVariants() {
		return suffixes.length;
	}

	@Override
	public Item getItem(int variant) {
		// Each variant item is made and named on first request and then kept.
		if (items[variant] == null) {
			ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
			// Each variant gets default settings from BlockCategories, not this item's own
			// settings.
			Item item = factory.apply(BlockCategories.defaultProperties());
			EntityHelper.registerEntryAt(item, location);
			// Filling the slot marks the variant as made, so later requests skip registration.
			items[variant] = item;
		}
		return items[variant];
	}

	@Override
	public int getMetadata(ItemStack stack) {
		// Only variants made so far can match.
		Item i = stack.func_77973_b();
		for (int j = 0; j < this.getVariants(); j++) {
			if (i == items[j]) {
				return j;
			}
		}
		// -1 when the stack holds none of the variant items made so far.
		return -1;
	}

	/**
	 * An id out of range falls back to the first variant.
	 */
	@Override
	public String getVariantName(int variant) {
		if (variant < 0 || variant >= suffixes.length) {
			variant = 0;
		}
		return suffixes[variant];
	}
}

package soltenex;

/**
 * A block or item whose metadata picks one of its variants (the older form of IVariantHolder).
 * Each variant adds a name suffix.
 */
public interface VariantHolder
{
	/**
	 * The number of suffixes a holder offers.
	 */
	int getVariants();

	/** The suffix of the variant with this metadata. */
	String getVariantName(int meta);

	/** The name key of the variant with this metadata. */
	default String getVariantUnlocalizedName(int meta) {
		// By default the name key is just the suffix.
		return getVariantName(meta);
	}
}

package soltenex;

/**
 * Marks an item or block that works in modes.
 */
public interface ModeSelectable
{
	/** Whether the item shows the enchantment glint. */
	default boolean hasEnchantGlint() {
		// Defaults to no glint; an implementer overrides this to show one.
		return false;
	}
}

package soltenex;

/**
 * An item or entity with a range to choose. One whose range cannot be chosen is kept from harm
 * (see AmbientSoundManager).
 */
public interface RangeSelectable
{
	/**
	 * Every implementer counts as selectable unless it overrides this to return false.
	 */
	default boolean isRangeSelectable() {
		return true;
	}
}

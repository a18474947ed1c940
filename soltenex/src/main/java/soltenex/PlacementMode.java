package soltenex;

/**
 * Where a teleported mount may be put: on any standing spot, or only on dry ground.
 */
public enum PlacementMode
{
	/**
	 * One of exactly two modes, so code that switches on this enum must handle both.
	 */
	NORMAL,
	DRY
}

package soltenex;

/**
 * A registry entry that sets itself up instead of being set up from its registry name.
 */
public interface Interactable
{
	/**
	 * Called in place of setup from the registry name.
	 */
	void initialize();
}

package soltenex;

/**
 * Curry powder, of the older kind.
 */
public class CurryPowder extends ItemBase {
}

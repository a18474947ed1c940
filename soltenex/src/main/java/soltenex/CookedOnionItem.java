package soltenex;

/**
 * A cooked onion, of the older kind.
 */
public class CookedOnionItem extends ItemBase {
}

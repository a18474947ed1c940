package soltenex;

/**
 * Spice seeds, of the older kind.
 */
public class ItemSpiceSeeds extends ItemBase {
}

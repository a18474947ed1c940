package soltenex;

/**
 * Wheat flour, of the older kind.
 */
public class ItemWheatFlour extends ItemBase {
}

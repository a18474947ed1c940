package soltenex;

/**
 * Ground powder; its metadata picks what it was ground from.
 */
public class ItemPowder extends ItemBase {
}

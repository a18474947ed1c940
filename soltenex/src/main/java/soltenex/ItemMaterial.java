package soltenex;

/**
 * A crafting material; its metadata picks which.
 */
public class ItemMaterial extends ItemBase {
}

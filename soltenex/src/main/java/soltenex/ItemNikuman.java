package soltenex;

/**
 * A meat bun, of the older kind.
 */
public class ItemNikuman extends ItemBase {
}

package soltenex;

/**
 * Chocolate, of the older kind.
 */
public class Chocolate extends ItemBase {
}

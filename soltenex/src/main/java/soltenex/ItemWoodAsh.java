package soltenex;

/**
 * Wood ash, of the older kind.
 */
public class ItemWoodAsh extends ItemBase {
}

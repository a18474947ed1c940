package soltenex;

/**
 * Brown sugar, of the older kind.
 */
public class ItemMuscovado extends ItemBase {
}

package soltenex;

/**
 * A stick of cellien cells, of the older kind.
 */
public class CellStick extends ItemBase {
}

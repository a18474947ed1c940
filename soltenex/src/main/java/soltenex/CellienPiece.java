package soltenex;

/**
 * A piece of a cellien; its metadata picks the kind.
 */
public class CellienPiece extends ItemBase {
}

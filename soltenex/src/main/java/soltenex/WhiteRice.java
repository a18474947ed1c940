package soltenex;

/**
 * Polished rice, of the older kind.
 */
public class WhiteRice extends ItemBase {
}

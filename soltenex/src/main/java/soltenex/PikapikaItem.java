package soltenex;

/**
 * Pikapika, of the older kind.
 */
public class PikapikaItem extends ItemBase {
}

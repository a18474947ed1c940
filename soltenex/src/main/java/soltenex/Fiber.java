package soltenex;

/**
 * Plant fiber, of the older kind.
 */
public class Fiber extends ItemBase {
}

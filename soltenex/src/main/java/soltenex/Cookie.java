package soltenex;

/**
 * A cookie, of the older kind.
 */
public class Cookie extends ItemBase {
}

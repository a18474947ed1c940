package soltenex;

/**
 * Metal dust; its metadata picks the metal.
 */
public class ItemDust extends ItemBase {
}

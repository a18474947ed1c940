package soltenex;

/**
 * A wild crystal, of the older kind.
 */
public class WildCrystalItem extends ItemBase {
}

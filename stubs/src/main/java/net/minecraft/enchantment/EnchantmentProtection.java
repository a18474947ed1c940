// Stand-in for the game: the protection enchantments; two of them exclude each other unless one is
// feather falling.
package net.minecraft.enchantment;

public class EnchantmentProtection extends Enchantment {
    public enum Type {
        ALL, FIRE, FALL, EXPLOSION, PROJECTILE
    }

    public final Type field_77356_a;

    public EnchantmentProtection(Type type) {
        super(type == Type.FALL ? EnchantmentType.ARMOR_FEET : EnchantmentType.ARMOR, 4, "protection", false, false);
        this.field_77356_a = type;
    }

    @Override
    protected boolean func_77326_a(Enchantment other) {
        if (other instanceof EnchantmentProtection) {
            return this != other && (field_77356_a == Type.FALL || ((EnchantmentProtection) other).field_77356_a == Type.FALL);
        }
        return super.func_77326_a(other);
    }
}

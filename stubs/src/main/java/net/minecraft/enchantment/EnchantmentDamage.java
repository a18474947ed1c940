// Stand-in for the game: sharpness (type 0), smite (1) and bane of arthropods (2); they exclude each other.
package net.minecraft.enchantment;

public class EnchantmentDamage extends Enchantment {
    public final int field_77361_a;

    public EnchantmentDamage(int damageType) {
        // Swords only here; the game's damage enchantments also fit axes.
        super(EnchantmentType.WEAPON, 5, "damage", false, false);
        this.field_77361_a = damageType;
    }
}

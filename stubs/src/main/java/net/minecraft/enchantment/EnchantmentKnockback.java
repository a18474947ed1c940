// Stand-in for the game: knockback.
package net.minecraft.enchantment;

public class EnchantmentKnockback extends Enchantment {
    public EnchantmentKnockback() {
        super(EnchantmentType.WEAPON, 2, null, false, false);
    }
}

// Stand-in for the game: the curse of vanishing.
package net.minecraft.enchantment;

public class EnchantmentVanishingCurse extends Enchantment {
    public EnchantmentVanishingCurse() {
        super(EnchantmentType.VANISHABLE, 1, null, true, true);
    }
}

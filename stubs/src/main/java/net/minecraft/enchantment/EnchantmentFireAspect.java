// Stand-in for the game: fire aspect.
package net.minecraft.enchantment;

public class EnchantmentFireAspect extends Enchantment {
    public EnchantmentFireAspect() {
        super(EnchantmentType.WEAPON, 2, null, false, false);
    }
}

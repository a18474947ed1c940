// Stand-in for the game: the curse of binding.
package net.minecraft.enchantment;

public class EnchantmentBindingCurse extends Enchantment {
    public EnchantmentBindingCurse() {
        super(EnchantmentType.WEARABLE, 1, null, true, true);
    }
}

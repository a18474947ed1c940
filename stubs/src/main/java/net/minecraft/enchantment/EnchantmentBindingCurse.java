// Stand-in for the game: EnchantmentBindingCurse.
package net.minecraft.enchantment;

public class EnchantmentBindingCurse extends net.minecraft.enchantment.Enchantment {
}

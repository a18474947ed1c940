// Stand-in for the game: EnchantmentVanishingCurse.
package net.minecraft.enchantment;

public class EnchantmentVanishingCurse extends net.minecraft.enchantment.Enchantment {
}

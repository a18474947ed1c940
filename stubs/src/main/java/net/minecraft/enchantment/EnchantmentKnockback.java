// Stand-in for the game: EnchantmentKnockback.
package net.minecraft.enchantment;

public class EnchantmentKnockback extends net.minecraft.enchantment.Enchantment {
}

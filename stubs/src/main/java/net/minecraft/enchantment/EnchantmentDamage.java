// Stand-in for the game: EnchantmentDamage.
package net.minecraft.enchantment;

public class EnchantmentDamage extends net.minecraft.enchantment.Enchantment {
}

// Stand-in for the game: EnchantmentFireAspect.
package net.minecraft.enchantment;

public class EnchantmentFireAspect extends net.minecraft.enchantment.Enchantment {
}

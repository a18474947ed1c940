// Stand-in for the game: EnchantmentHelper.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}

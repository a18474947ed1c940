// Stand-in for the game: EnchantmentSweepingEdge.
package net.minecraft.enchantment;

public class EnchantmentSweepingEdge extends net.minecraft.enchantment.Enchantment {
}

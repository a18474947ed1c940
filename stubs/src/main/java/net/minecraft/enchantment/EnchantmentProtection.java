// Stand-in for the game: EnchantmentProtection.
package net.minecraft.enchantment;

public class EnchantmentProtection extends net.minecraft.enchantment.Enchantment {
    public enum Type {
    }
}

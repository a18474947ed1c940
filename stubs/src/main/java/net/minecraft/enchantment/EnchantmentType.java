// Stand-in for the game: EnchantmentType.
package net.minecraft.enchantment;

public enum EnchantmentType {
    ;
}

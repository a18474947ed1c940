// Stand-in for the game: EnumEnchantmentType.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    ;
}

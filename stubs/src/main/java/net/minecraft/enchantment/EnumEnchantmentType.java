// Stand-in for the game: the 1.12 name of EnchantmentType; its values are EnchantmentType's, so an
// enchantment's type compares equal under either name.
package net.minecraft.enchantment;

/**
 * Only three of the game's types.
 */
public interface EnumEnchantmentType {
    EnumEnchantmentType WEAPON = EnchantmentType.WEAPON;
    EnumEnchantmentType DIGGER = EnchantmentType.DIGGER;
    EnumEnchantmentType BREAKABLE = EnchantmentType.BREAKABLE;
}

// Stand-in for the game: Enchantments.
package net.minecraft.init;

public class Enchantments extends net.minecraft.enchantment.Enchantments {
}

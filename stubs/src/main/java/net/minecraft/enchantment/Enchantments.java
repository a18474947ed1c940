// Stand-in for the game: Enchantments.
package net.minecraft.enchantment;

public class Enchantments {
}

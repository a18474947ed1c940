// Stand-in for the game: the 1.12 place of the game's enchantments (the same objects).
package net.minecraft.init;

public class Enchantments extends net.minecraft.enchantment.Enchantments {
}

// Stand-in for the game: the 1.12 place of the game's items (the same objects).
package net.minecraft.init;

public class Items extends net.minecraft.item.Items {
}

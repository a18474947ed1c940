// Stand-in for the game: Items.
package net.minecraft.item;

public class Items {
}

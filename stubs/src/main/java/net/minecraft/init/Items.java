// Stand-in for the game: Items.
package net.minecraft.init;

public class Items extends net.minecraft.item.Items {
}

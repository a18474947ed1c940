// Stand-in for the game: SwordItem.
package net.minecraft.item;

public class SwordItem extends net.minecraft.item.ItemSword {
}

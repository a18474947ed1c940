// Stand-in for the game: ItemSword.
package net.minecraft.item;

public class ItemSword extends net.minecraft.item.Item {
}

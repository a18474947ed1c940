// Stand-in for the game: ItemDye.
package net.minecraft.item;

public class ItemDye extends net.minecraft.item.Item {
}

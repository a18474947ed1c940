// Stand-in for the game: ItemFood.
package net.minecraft.item;

public class ItemFood extends net.minecraft.item.Item {
}

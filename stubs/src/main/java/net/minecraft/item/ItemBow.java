// Stand-in for the game: ItemBow.
package net.minecraft.item;

public class ItemBow extends net.minecraft.item.Item {
}

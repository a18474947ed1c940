// Stand-in for the game: ItemShield.
package net.minecraft.item;

public class ItemShield extends net.minecraft.item.Item {
}

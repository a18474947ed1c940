// Stand-in for the game: ArmorItem.
package net.minecraft.item;

public class ArmorItem extends net.minecraft.item.ItemArmor {
}

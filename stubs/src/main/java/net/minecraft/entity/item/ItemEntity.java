// Stand-in for the game: ItemEntity.
package net.minecraft.entity.item;

public class ItemEntity extends net.minecraft.entity.item.EntityItem {
}

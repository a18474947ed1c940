// Stand-in for the game: EntityItem.
package net.minecraft.entity.item;

public class EntityItem extends net.minecraft.entity.Entity {
}

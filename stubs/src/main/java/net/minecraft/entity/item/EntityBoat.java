// Stand-in for the game: EntityBoat.
package net.minecraft.entity.item;

public class EntityBoat extends net.minecraft.entity.Entity {
}

// Stand-in for the game: BoatEntity.
package net.minecraft.entity.item;

public class BoatEntity extends net.minecraft.entity.item.EntityBoat {
}

// Stand-in for the game: CowEntity.
package net.minecraft.entity.passive;

public class CowEntity extends net.minecraft.entity.passive.AnimalEntity {
}

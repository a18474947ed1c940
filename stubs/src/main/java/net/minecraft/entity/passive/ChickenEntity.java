// Stand-in for the game: ChickenEntity.
package net.minecraft.entity.passive;

public class ChickenEntity extends net.minecraft.entity.passive.AnimalEntity {
}

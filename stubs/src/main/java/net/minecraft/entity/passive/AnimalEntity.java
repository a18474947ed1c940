// Stand-in for the game: AnimalEntity.
package net.minecraft.entity.passive;

public abstract class AnimalEntity extends net.minecraft.entity.MobEntity {
}

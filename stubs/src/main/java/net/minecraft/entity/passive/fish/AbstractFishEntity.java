// Stand-in for the game: AbstractFishEntity.
package net.minecraft.entity.passive.fish;

public abstract class AbstractFishEntity extends net.minecraft.entity.passive.WaterMobEntity {
}

// Stand-in for the game: WaterMobEntity.
package net.minecraft.entity.passive;

public abstract class WaterMobEntity extends net.minecraft.entity.MobEntity {
}

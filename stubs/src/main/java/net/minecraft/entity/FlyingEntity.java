// Stand-in for the game: FlyingEntity.
package net.minecraft.entity;

public abstract class FlyingEntity extends net.minecraft.entity.passive.EntityFlying {
}

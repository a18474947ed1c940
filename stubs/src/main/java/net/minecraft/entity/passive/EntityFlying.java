// Stand-in for the game: EntityFlying.
package net.minecraft.entity.passive;

public abstract class EntityFlying extends net.minecraft.entity.MobEntity {
}

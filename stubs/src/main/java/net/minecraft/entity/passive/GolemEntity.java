// Stand-in for the game: GolemEntity.
package net.minecraft.entity.passive;

public abstract class GolemEntity extends net.minecraft.entity.MobEntity {
}

// Stand-in for the game: MobEntity.
package net.minecraft.entity;

public abstract class MobEntity extends net.minecraft.entity.EntityLiving {
}

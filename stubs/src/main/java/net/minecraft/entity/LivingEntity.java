// Stand-in for the game: LivingEntity.
package net.minecraft.entity;

public abstract class LivingEntity extends net.minecraft.entity.EntityLivingBase {
}

// Stand-in for the game: EntityLivingBase.
package net.minecraft.entity;

public abstract class EntityLivingBase extends net.minecraft.entity.Entity {
}

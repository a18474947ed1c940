// Stand-in for the game: EntityThrowable.
package net.minecraft.entity.projectile;

public abstract class EntityThrowable extends net.minecraft.entity.projectile.ProjectileEntity {
}

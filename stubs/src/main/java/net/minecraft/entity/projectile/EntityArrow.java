// Stand-in for the game: EntityArrow.
package net.minecraft.entity.projectile;

public abstract class EntityArrow extends net.minecraft.entity.projectile.ProjectileEntity {
}

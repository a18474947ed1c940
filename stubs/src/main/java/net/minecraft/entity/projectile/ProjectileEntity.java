// Stand-in for the game: ProjectileEntity.
package net.minecraft.entity.projectile;

public abstract class ProjectileEntity extends net.minecraft.entity.Entity {
}

// Stand-in for the game: EntityFireball.
package net.minecraft.entity.projectile;

public abstract class EntityFireball extends net.minecraft.entity.Entity {
}

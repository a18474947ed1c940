// Stand-in for the game: EntityFishHook.
package net.minecraft.entity.projectile;

public class EntityFishHook extends net.minecraft.entity.Entity {
}

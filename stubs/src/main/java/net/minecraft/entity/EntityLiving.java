// Stand-in for the game: EntityLiving.
package net.minecraft.entity;

public abstract class EntityLiving extends net.minecraft.entity.LivingEntity {
    public enum SpawnPlacementType {
    }
}

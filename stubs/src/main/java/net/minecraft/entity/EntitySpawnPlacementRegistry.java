// Stand-in for the game: EntitySpawnPlacementRegistry.
package net.minecraft.entity;

public class EntitySpawnPlacementRegistry {
    public enum PlacementType {
    }
}

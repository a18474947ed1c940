// Stand-in for the game: why an entity was spawned.
package net.minecraft.entity;

public enum SpawnReason {
    /**
     * Only two of the game's reasons exist here.
     */
    NATURAL, SPAWNER
}

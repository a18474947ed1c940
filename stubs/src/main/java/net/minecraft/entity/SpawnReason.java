// Stand-in for the game: SpawnReason.
package net.minecraft.entity;

public enum SpawnReason {
    ;
}

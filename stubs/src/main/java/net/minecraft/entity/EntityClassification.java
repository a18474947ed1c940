// Stand-in for the game: EntityClassification.
package net.minecraft.entity;

public enum EntityClassification {
    ;
}

// Stand-in for the game: what moves an entity (its own motion, a player, a piston...).
package net.minecraft.entity;

public enum MoverType {
    /**
     * Unlike the game, only SELF exists here.
     */
    SELF
}

// Stand-in for the game: MoverType.
package net.minecraft.entity;

public enum MoverType {
    ;
}

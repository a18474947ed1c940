// Stand-in for the game: PathNodeType.
package net.minecraft.pathfinding;

public enum PathNodeType {
    ;
}

// Stand-in for the game: PathNavigator.
package net.minecraft.pathfinding;

public abstract class PathNavigator {
}

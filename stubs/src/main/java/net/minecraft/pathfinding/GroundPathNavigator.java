// Stand-in for the game: GroundPathNavigator.
package net.minecraft.pathfinding;

public class GroundPathNavigator extends net.minecraft.pathfinding.PathNavigator {
}

// Stand-in for the game: FlyingPathNavigator.
package net.minecraft.pathfinding;

public class FlyingPathNavigator extends net.minecraft.pathfinding.PathNavigator {
}

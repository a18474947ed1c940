// Stand-in for the game: Quaternion.
package net.minecraft.util.math.vector;

public class Quaternion {
}

// Stand-in for the game: Vector3f.
package net.minecraft.util.math.vector;

public class Vector3f {
}

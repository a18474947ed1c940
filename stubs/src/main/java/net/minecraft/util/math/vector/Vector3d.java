// Stand-in for the game: Vector3d.
package net.minecraft.util.math.vector;

public class Vector3d extends net.minecraft.util.math.Vec3d {
}

// Stand-in for the game: Vec3d.
package net.minecraft.util.math;

public class Vec3d {
}

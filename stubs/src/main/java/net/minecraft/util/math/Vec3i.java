// Stand-in for the game: Vec3i.
package net.minecraft.util.math;

public class Vec3i {
}

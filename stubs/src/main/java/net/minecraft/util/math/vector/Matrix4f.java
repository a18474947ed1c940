// Stand-in for the game: Matrix4f.
package net.minecraft.util.math.vector;

public class Matrix4f {
}

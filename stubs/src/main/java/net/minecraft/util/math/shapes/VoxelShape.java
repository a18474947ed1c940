// Stand-in for the game: VoxelShape.
package net.minecraft.util.math.shapes;

public class VoxelShape {
}

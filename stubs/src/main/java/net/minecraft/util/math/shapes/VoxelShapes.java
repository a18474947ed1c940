// Stand-in for the game: VoxelShapes.
package net.minecraft.util.math.shapes;

public class VoxelShapes {
}

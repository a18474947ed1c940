// Stand-in for the game: BlockRayTraceResult.
package net.minecraft.util.math;

public class BlockRayTraceResult extends net.minecraft.util.math.RayTraceResult {
}

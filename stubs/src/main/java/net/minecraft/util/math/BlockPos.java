// Stand-in for the game: BlockPos.
package net.minecraft.util.math;

public class BlockPos extends net.minecraft.util.math.Vec3i {
    public static class Mutable extends net.minecraft.util.math.BlockPos {
    }
    public static class MutableBlockPos extends net.minecraft.util.math.BlockPos.Mutable {
    }
}

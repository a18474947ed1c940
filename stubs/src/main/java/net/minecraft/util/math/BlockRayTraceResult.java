// Stand-in for the game: a ray hit on a block face.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;

    /**
     * Drops the inside flag, which the game keeps.
     */
    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(Type.BLOCK, hitVec, face == null ? null : face.toFacing(), pos);
        this.face = face;
    }

    public BlockPos func_216350_a() {
        return func_178782_a();
    }

    public Direction func_216354_b() {
        return face;
    }
}

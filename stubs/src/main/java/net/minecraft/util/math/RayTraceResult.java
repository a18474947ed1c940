// Stand-in for the game: what a ray hit (a block face, an entity or nothing).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceResult {
    /**
     * Kept without a getter, unlike the game's getType.
     */
    private final Type type;
    private final Vector3d hitVec;
    public final EnumFacing field_178784_b;
    private final BlockPos pos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing sideHit, BlockPos pos) {
        this.type = type;
        this.hitVec = hitVec == null || hitVec instanceof Vector3d ? (Vector3d) hitVec
                : new Vector3d(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
        this.field_178784_b = sideHit;
        this.pos = pos;
    }

    public Vector3d func_216347_e() {
        return hitVec;
    }

    public BlockPos func_178782_a() {
        return pos;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}

package soltenex;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.material.Material;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;

/**
 * Turns the blocks around a walking mob into path points: where it can stand, climb one block,
 * drop at most three blocks or swim. One point per position for each search, so the path finder's
 * links and costs stay on it.
 */
public class NodeProcessor {

    public static class Settings {
        /**
         * Doors and gates, the game's and those the mod counts as such, count as passable; the
         * mounts open them on their way.
         */
        public boolean allowOpenDoors = true;
    }

    /**
     * These are the four horizontal neighbours as x, z offsets. There are no diagonals, so paths
     * move along the axes only.
     */
    private static final int[][] SIDES = { { 0, -1 }, { 1, 0 }, { 0, 1 }, { -1, 0 } };
    private static final int MAX_DROP = 3;

    public final Settings settings = new Settings();
    private final MoveControl moveControl;
    /**
     * Points are keyed by packed position (see getPoint), so each block position gives one
     * PathPoint per search.
     */
    private final Map<Long, PathPoint> points = new HashMap<>();
    private final BlockPos.Mutable pos = new BlockPos.Mutable(0, 0, 0);
    private IBlockReader reader;
    private Mob entity;
    private int width;
    private int height;

    public NodeProcessor(MoveControl moveControl) {
        this.moveControl = moveControl;
    }

    /**
     * Starts a new search for entity: points of the last search are forgotten.
     */
    public void prepare(IBlockReader reader, Mob entity, double x, double y, double z) {
        this.reader = reader;
        this.entity = entity;
        // The size is never below one block, so even a body of size zero checks one column.
        this.width = Math.max(1, MathHelper.func_76123_f(entity.width));
        this.height = Math.max(1, MathHelper.func_76123_f(entity.height));
        points.clear();
    }

    public PathPoint getStartPoint() {
        int x = MathHelper.func_76128_c(entity.posX);
        int y = MathHelper.func_76128_c(entity.posY);
        int z = MathHelper.func_76128_c(entity.posZ);
        // Depth reuses width, so the body is treated as square in plan.
        return getPoint(x, y, z, getNodeType(reader, x, y, z, width, height, width));
    }

    public PathPoint getTargetPoint(double x, double y, double z) {
        int bx = MathHelper.func_76128_c(x);
        int by = MathHelper.func_76128_c(y);
        int bz = MathHelper.func_76128_c(z);
        return getPoint(bx, by, bz, getNodeType(reader, bx, by, bz, width, height, width));
    }

    /**
     * Writes the points reachable in one step from current into out, skipping those already
     * expanded, and returns how many it wrote.
     */
    public int findPathNeighbors(PathPoint[] out, PathPoint current, PathPoint target, float range) {
        int count = 0;
        for (int[] side : SIDES) {
            PathPoint point = findGroundPoint(current, current.x + side[0], current.y, current.z + side[1]);
            // Points whose value from func_184643_a is negative are left out, as are points
            // already expanded.
            if (point != null && !point.visited && entity.func_184643_a(point.nodeType) >= 0.0F) {
                out[count++] = point;
            }
        }
        return count;
    }

    /**
     * The point the mob stands on when it steps from from into column x, z: level, one block up
     * when the wall is one block high and there is head room, or down to the first floor within
     * MAX_DROP blocks. A direct move takes the level point even without a floor.
     */
    private PathPoint findGroundPoint(PathPoint from, int x, int y, int z) {
        PathNodeType type = getNodeType(reader, x, y, z, width, height, width);
        if (type == PathNodeType.WALKABLE || type == PathNodeType.WATER) {
            return getPoint(x, y, z, type);
        }
        if (type == PathNodeType.BLOCKED) {
            PathNodeType above = getNodeType(reader, x, y + 1, z, width, height, width);
            // Stepping up also needs the block just above the mob's head in its current column to
            // be free.
            if (above == PathNodeType.WALKABLE && !blocksMovement(from.x, from.y + height, from.z)) {
                return getPoint(x, y + 1, z, above);
            }
            return null;
        }
        if (type != PathNodeType.OPEN) {
            return null;
        }
        if (moveControl.directMove) {
            return getPoint(x, y, z, type);
        }
        // The search looks down at most MAX_DROP blocks, so with 3 a floor four blocks down gives
        // no point. Meeting lava or a blocked type stops the search.
        for (int drop = 1; drop <= MAX_DROP; drop++) {
            PathNodeType below = getNodeType(reader, x, y - drop, z, width, height, width);
            if (below == PathNodeType.WALKABLE || below == PathNodeType.WATER) {
                return getPoint(x, y - drop, z, below);
            }
            if (below != PathNodeType.OPEN) {
                return null;
            }
        }
        return null;
    }

    private PathPoint getPoint(int x, int y, int z, PathNodeType type) {
        // x, y and z are masked to 26, 12 and 26 bits, so positions that differ only beyond those
        // bits share a key. For example, x = 1, y = 2, z = 3 gives 1 << 38 | 2 << 26 | 3.
        long key = ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
        PathPoint point = points.get(key);
        if (point == null) {
            point = new PathPoint(x, y, z);
            point.nodeType = type;
            // The mob's dislike of the node type is added to every path through it.
            point.bestScore = Math.max(0.0F, entity.func_184643_a(type));
            points.put(key, point);
        }
        return point;
    }

    /**
     * The type of a body of width by height by depth blocks whose lowest middle block is x, y, z:
     * BLOCKED or LAVA if any block is, WATER if any block is water, else WALKABLE when a block
     * under it holds it up and OPEN when nothing does.
     */
    public PathNodeType getNodeType(IBlockReader reader, int x, int y, int z, int width, int height, int depth) {
        // Width 3 starts one block below x, but width 2 starts at x itself, so even sizes lean to
        // the positive side.
        int x0 = x - (width - 1) / 2;
        int z0 = z - (depth - 1) / 2;
        PathNodeType type = PathNodeType.OPEN;
        for (int i = 0; i < width; i++) {
            for (int k = 0; k < depth; k++) {
                for (int j = 0; j < height; j++) {
                    BlockState state = reader.func_180495_p(pos.func_181079_c(x0 + i, y + j, z0 + k));
                    Material material = state.func_185904_a();
                    // The first block that is of this material or that blocks ends the scan, so
                    // the result follows the scan order.
                    if (material == Material.field_151587_i) {
                        return PathNodeType.LAVA;
                    }
                    // Doors and gates count as open only while settings.allowOpenDoors is set.
                    if (material.func_76230_c() && !isPassableDoor(state.func_177230_c())) {
                        return PathNodeType.BLOCKED;
                    }
                    if (material == Material.field_151586_h) {
                        type = PathNodeType.WATER;
                    }
                }
            }
        }
        // The floor is looked for only when no block is water, so a body in water stays WATER even
        // over ground.
        if (type == PathNodeType.OPEN) {
            for (int i = 0; i < width; i++) {
                for (int k = 0; k < depth; k++) {
                    if (blocksMovement(x0 + i, y - 1, z0 + k)) {
                        return PathNodeType.WALKABLE;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Node types that hurt the mob standing in them.
     */
    public boolean isDangerous(PathNodeType type) {
        return type == PathNodeType.LAVA;
    }

    private boolean blocksMovement(int x, int y, int z) {
        // This shares the mutable pos with getNodeType; each position is read at once, so
        // overwriting it later is harmless.
        return reader.func_180495_p(pos.func_181079_c(x, y, z)).func_185904_a().func_76230_c();
    }

    private boolean isPassableDoor(Block block) {
        return settings.allowOpenDoors
                && (block instanceof DoorBlock || block instanceof FenceGateBlock || BlockRegistry.isInFirstTwoGroups(block));
    }
}

// Stand-in for the game: finds a path of blocks for a mob (A* over the blocks around it) and walks
// the mob along it through its movement controller.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    private List<BlockPos> path;
    private int pathIndex;
    private BlockPos target;
    private double speed;
    private int ticks;
    private int lastProgressTick;
    private double lastProgressX, lastProgressZ;

    public PathNavigator(MobEntity mob, World world) {
        this.field_75515_a = mob;
        this.field_75513_b = world;
    }

    /** The blocks a mob at the node can move to next. */
    protected abstract List<BlockPos> neighbours(BlockPos node);

    /** Heads for the point; false when no step toward it can be found. */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        return moveTo(new BlockPos(x, y, z), speed);
    }

    /** Heads for the block the entity stands in. */
    public boolean func_75497_a(Entity entity, double speed) {
        return moveTo(entity.func_233580_cy_(), speed);
    }

    private boolean moveTo(BlockPos goal, double speed) {
        this.speed = speed;
        if (goal.equals(target) && !func_75500_f()) {
            return true;
        }
        List<BlockPos> found = findPath(goal);
        if (found == null || found.isEmpty()) {
            return false;
        }
        path = found;
        pathIndex = 0;
        target = goal;
        lastProgressTick = ticks;
        lastProgressX = field_75515_a.field_70165_t;
        lastProgressZ = field_75515_a.field_70161_v;
        return true;
    }

    public void func_75499_g() {
        path = null;
        target = null;
    }

    public boolean func_75500_f() {
        return path == null || pathIndex >= path.size();
    }

    /** Walks along the path: a reached node moves on to the next; a mob stuck for 100 ticks gives up. */
    public void func_75501_e() {
        ticks++;
        if (func_75500_f()) {
            return;
        }
        MobEntity mob = field_75515_a;
        double reach = mob.field_70130_N > 0.75F ? mob.field_70130_N / 2.0F : 0.75F - mob.field_70130_N / 2.0F;
        BlockPos node = path.get(pathIndex);
        double dx = node.func_177958_n() + 0.5D - mob.field_70165_t, dz = node.func_177952_p() + 0.5D - mob.field_70161_v;
        if (dx * dx + dz * dz < reach * reach && Math.abs(node.func_177956_o() - mob.field_70163_u) < 1.0D) {
            if (++pathIndex >= path.size()) {
                func_75499_g();
                return;
            }
            node = path.get(pathIndex);
        }
        // The game also drops a path whose current node takes too long to reach; this stub checks
        // only progress every 100 ticks.
        if (ticks - lastProgressTick >= 100) {
            double mx = mob.field_70165_t - lastProgressX, mz = mob.field_70161_v - lastProgressZ;
            if (mx * mx + mz * mz < 2.25D) {
                func_75499_g();
                return;
            }
            lastProgressTick = ticks;
            lastProgressX = mob.field_70165_t;
            lastProgressZ = mob.field_70161_v;
        }
        mob.func_70605_aq().func_75642_a(node.func_177958_n() + 0.5D, node.func_177956_o(), node.func_177952_p() + 0.5D, speed);
    }

    /**
     * A* from the mob's block toward the goal within the follow range; when the goal cannot be
     * reached the path ends at the node closest to it. The start node is not part of the path.
     */
    private List<BlockPos> findPath(BlockPos goal) {
        MobEntity mob = field_75515_a;
        double range = Math.max(mob.func_233637_b_(Attributes.field_233819_b_), 1.0D);
        int maxNodes = (int) (range * 16.0D);
        BlockPos start = new BlockPos(mob.field_70165_t, mob.field_70163_u + 0.01D, mob.field_70161_v);
        Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
        Map<BlockPos, Double> cost = new HashMap<>();
        PriorityQueue<Object[]> open = new PriorityQueue<>((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        cost.put(start, 0.0D);
        open.add(new Object[] {start, distance(start, goal)});
        BlockPos best = start;
        double bestDistance = distance(start, goal);
        int visited = 0;
        while (!open.isEmpty() && visited++ < maxNodes) {
            BlockPos node = (BlockPos) open.poll()[0];
            double d = distance(node, goal);
            if (d < bestDistance) {
                best = node;
                bestDistance = d;
            }
            if (node.equals(goal)) {
                break;
            }
            for (BlockPos next : neighbours(node)) {
                if (distance(next, start) > range + 8.0D) {
                    continue;
                }
                // A step costs only its length here; the game also adds the node type's penalty.
                double c = cost.get(node) + distance(node, next);
                Double old = cost.get(next);
                if (old == null || c < old) {
                    cost.put(next, c);
                    cameFrom.put(next, node);
                    open.add(new Object[] {next, c + distance(next, goal)});
                }
            }
        }
        List<BlockPos> result = new ArrayList<>();
        for (BlockPos p = best; !p.equals(start); p = cameFrom.get(p)) {
            result.add(p);
        }
        Collections.reverse(result);
        return result;
    }

    private static double distance(BlockPos a, BlockPos b) {
        double dx = a.func_177958_n() - b.func_177958_n(), dy = a.func_177956_o() - b.func_177956_o(), dz = a.func_177952_p() - b.func_177952_p();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** True when the mob fits in the column at pos: no collision box and no lava up to its height. */
    protected boolean passable(BlockPos pos) {
        int height = Math.max(1, MathHelper.func_76123_f(field_75515_a.field_70131_O));
        for (int i = 0; i < height; i++) {
            BlockPos p = pos.func_177981_b(i);
            BlockState state = field_75513_b.func_180495_p(p);
            if (state.func_185904_a() == Material.field_151587_i || state.func_185890_d(field_75513_b, p) != null) {
                return false;
            }
        }
        return true;
    }

    /** True when a mob can stand at pos: it fits, and there is ground below or water around it. */
    protected boolean standable(BlockPos pos) {
        if (!passable(pos)) {
            return false;
        }
        BlockPos below = pos.func_177977_b();
        return field_75513_b.func_180495_p(below).func_185890_d(field_75513_b, below) != null
                || field_75513_b.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
    }
}

/*
 * Steers a mob along a computed path. The moveTo overloads all end in the double-coordinate
 * moveTo, which asks PathFinder for a path and installs it through setPath. tick must then be
 * called each game tick: checkPathNode advances the node index, the following block picks a new
 * steering target once per node, and the rest turns the yaw and sets forward speed. currentPath,
 * following, targetPos, the targetX/Y/Z fields, tickCount and bestDistance are shared across these
 * calls. When checkPathNode detects a stall it sets stuck, which makes the next moveTo aim at a
 * random nearby spot instead.
 */
package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class GroundNavigator {

    public BlockPos.Mutable tempPos;
    public NodeProcessor nodeProcessor;
    public World world;
    public MoveControl moveControl;
    public PathFinder pathFinder;
    private Mob entity;
    private PathHelper.Vector3 targetPos;
    private boolean following;
    private boolean stuck;
    private IBlockReader blockReader;
    private int tickCount;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected PathState currentPath;
    protected int stepSize;
    protected double bestDistance;

    /**
     * moveControl is assigned before NodeProcessor and PathFinder are built, because both are
     * built from it. world is read from the entity.
     */
    public GroundNavigator(Mob entity, World worldIn, MoveControl control) {
        tempPos = new BlockPos.Mutable(0, 0, 0);
        targetPos = null;
        following = false;
        stuck = false;
        tickCount = 0;
        targetX = 0.0;
        targetY = 0.0;
        targetZ = 0.0;
        stepSize = 1;
        bestDistance = Double.MAX_VALUE;
        moveControl = control;
        world = entity.world;
        this.entity = entity;
        blockReader = EntityHelper.getBlockReader(entity, world);
        nodeProcessor = new NodeProcessor(moveControl);
        pathFinder = new PathFinder(nodeProcessor, this.entity);
    }

    /**
     * A null or empty path is rejected and returns false, leaving any current path in place.
     * Otherwise tickCount is reset and following is set, so the next tick recomputes the steering
     * target for the new path.
     */
    public boolean setPath(PathState path, double speed) {
        if (path != null && path.getPointCount() > 0) {
            tickCount = 0;
            following = true;
            currentPath = path;
            moveControl.speed = speed;
            return true;
        }
        return false;
    }

    public boolean moveTo(BlockPos pos, double speed) {
        return moveTo(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), speed);
    }

    /**
     * Centers integer block coordinates, so (3, 64, -2) becomes (3.5, 64.5, -1.5).
     */
    public boolean moveTo(int x, int y, int z, double speed) {
        double offset = 0.5;
        return moveTo(x + offset, y + offset, z + offset, speed);
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
    }

    /**
     * Nothing happens while moveControl reports blocked, while its cooldown is positive, or when
     * there is no current path and the finder is not cleared.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        moveControl.setTargetXZ(x, z);
        if (!moveControl.isBlocked(this) && moveControl.cooldown <= 0
                && (currentPath != null || pathFinder.isPathCleared())) {
            if (stuck) {
                // after getting stuck, retry towards a random spot nearby
                stuck = false;
                // nextInt(8) - 4 gives an offset from -4 to 3 on x and z, and nextInt(4) - 2 gives
                // -2 to 1 on y.
                x = entity.posX + RandomHolder.rand.nextInt(8) - 4.0;
                y = entity.posY + RandomHolder.rand.nextInt(4) - 2.0;
                z = entity.posZ + RandomHolder.rand.nextInt(8) - 4.0;
            }
            boolean moved = tryMoveTo(x, y, z, speed);
            if (!moved && entity.canUseFallback()) {
                PathPoint point = getPath() == null ? null : getPath().getLastPoint();
                // The direct-move retry runs only when no path exists or its last point is more
                // than one block away on some axis. That retry's result is returned at once, so
                // direct move stays enabled on that branch.
                if (point == null || Math.abs(x - point.x) > 1.0 || Math.abs(z - point.z) > 1.0
                    || Math.abs(y - point.y) > 1.0) {
                    pathFinder.clearStartNode();
                    moveControl.setDirectMove(true);
                    return tryMoveTo(x, y, z, speed);
                }
            }
            moveControl.setDirectMove(false);
            // If no path was found and moveControl allows a retreat, the entity is snapped to the
            // ground and the call still reports success.
            if (!moved && getPath() == null && moveControl.canRetreat()) {
                entity.snapToGround();
                moved = true;
            }
            return moved;
        }
        return false;
    }

    protected boolean tryMoveTo(double x, double y, double z, double speed) {
        return tryMoveToPath(x, y, z,
            pathFinder.findPath(blockReader, entity, x, y, z, (float) entity.getMaxPathDistance()), speed);
    }

    /**
     * applyPath runs even when the path is null or rejected, so moveControl sees the requested
     * target in every case.
     */
    protected boolean tryMoveToPath(double x, double y, double z, PathState path, double speed) {
        boolean moved = path != null ? setPath(path, speed) : false;
        if (moved) {
            moveControl.v3D = new PathHelper.Vector3(x, y, z);
            pathFinder.clearStartNode();
        }
        moveControl.applyPath(path, x, y, z, speed);
        moveControl.speed = speed;
        return moved;
    }

    protected boolean tryMoveToPath(PathState path) {
        if (path == null) {
            return false;
        }
        // A resumed path has no new target, so moveControl's stored x, y, z become the target
        // vector. The method returns true even when setPath rejects an empty path.
        moveControl.v3D = new PathHelper.Vector3(moveControl.x, moveControl.y, moveControl.z);
        setPath(path, moveControl.speed);
        return true;
    }

    public PathState getPath() {
        return currentPath;
    }

    public boolean isDone() {
        return currentPath == null || currentPath.isFinished();
    }

    /**
     * stuck is cleared here, so checkPathNode must set it after calling stop.
     */
    public void stop() {
        currentPath = null;
        moveControl.reset();
        pathFinder.clearStartNode();
        targetPos = null;
        stuck = false;
    }

    public void tick() {
        // With no active path, the tick only picks up a result the finder already holds, then
        // returns without steering.
        if (isDone()) {
            // no active path: pick up one the path finder has ready
            if (!pathFinder.isPathCleared()) {
                PathState path = pathFinder.resumePath();
                if (path != null) {
                    tryMoveToPath(path);
                }
            }
            return;
        }
        // tickCount must grow before checkPathNode, whose stall check reads it.
        tickCount++;
        checkPathNode();
        // checkPathNode may have moved past the last node or called stop, so this second check
        // prevents reading a finished or null path.
        if (isDone()) {
            return;
        }
        // following is set again on every reached node and every new path, so this block
        // recomputes the target once per node. It runs only for an unreachable point or while
        // swimming or flying.
        if (following) {
            PathPoint point = currentPath.getCurrentPoint();
            if (!point.reachable || entity.isSwimming != 0 || entity.isFlying) {
                following = false;
                tryStepUp();
                targetPos = currentPath.getCurrentPointVec().copy();
                if (point.reachable) {
                    float maxSpeed = 1.0f;
                    float speedBoost = entity.getSpeedBoost();
                    if (speedBoost > 0.0f) {
                        maxSpeed += speedBoost;
                    }
                    // The node cost is clamped to the range 0 to 1 plus the positive boost. For
                    // example, a cost of 2.5 with a boost of 0.3 gives a moveSpeed of 1.3.
                    float cost = point.cachedCost;
                    if (cost < 0.0f) {
                        cost = 0.0f;
                    }
                    entity.moveSpeed = cost;
                    if (entity.moveSpeed > maxSpeed) {
                        entity.moveSpeed = maxSpeed;
                    }
                    entity.setSprinting(true);
                }
                else {
                    entity.moveSpeed = 0.0f;
                }
                // The target is the center of the node block on x and z, shifted by the point's
                // context offset when one exists.
                targetX = targetPos.x + 0.5;
                targetY = targetPos.y;
                targetZ = targetPos.z + 0.5;
                if (point.context != null) {
                    targetX += point.context.x;
                    targetY += point.context.y;
                    targetZ += point.context.z;
                }
                entity.func_70605_aq().func_75642_a(targetX, targetY, targetZ, moveControl.speed);
            }
        }
        if (targetPos == null) {
            entity.setForwardSpeed(0.0f);
            return;
        }
        if (entity.getHealth() > 0 && !entity.isFlying) {
            // dt is compared with the squared horizontal distance. Inside it the entity stops
            // unless forceMove is set.
            final double dt = 0.15000000596046448;
            double dx = targetX - entity.posX;
            double dz = targetZ - entity.posZ;
            double dsq = dx * dx + dz * dz;
            if (dsq < dt && !entity.forceMove) {
                entity.setForwardSpeed(0.0F);
                return;
            }
            if (dsq > 0.5) {
                float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.29577951308232) - 90.0F;
                entity.field_70177_z = this.rotateTowards(entity.field_70177_z, yaw, 10.0F);
            }
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.29577951308232) - 90.0F;
            // Each rotateTowards call here turns the yaw by at most 10 degrees.
            entity.field_70177_z = this.rotateTowards(entity.field_70177_z, yaw, 10.0F);
            float f1 = (float) (moveControl.speed * entity.getMovementSpeed());
            entity.setForwardSpeed(f1);
        }
        else {
            double speed = moveControl.speed;
            double driftX = 0.0;
            double driftZ = 0.0;
            PathPoint point = currentPath.getCurrentPoint();
            if (point.reachable && !entity.isFlying) {
                // Reachable nodes for a non-flying entity get a speed floor of 1.5.
                if (speed < 1.5) {
                    speed = 1.5;
                }
                // Current motion scaled by the node cost is subtracted from the target, so the
                // entity aims behind the point by its expected drift.
                driftX = entity.motionX * point.cachedCost;
                driftZ = entity.motionZ * point.cachedCost;
            }
            double dx = targetX - driftX - entity.posX;
            double dz = targetZ - driftZ - entity.posZ;
            double dy = targetY - entity.posY;
            double threshold = 0.02;
            double dsq = dx * dx + dz * dz;
            // The stop radius grows on solid ground outside fluid: 0.02 becomes 0.16 when not
            // flying. A flying entity gets 0.08, with vertical distance also counted.
            if (!entity.isInFluid() && entity.isOnGround()) {
                if (entity.isFlying) {
                    threshold *= 4.0;
                    dsq += dy * dy;
                }
                else {
                    threshold *= 8.0;
                }
            }
            if (dsq < threshold && !entity.forceMove) {
                entity.setForwardSpeed(0.0F);
                return;
            }
            if (dsq > 0.30000001192092896) {
                float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.2957763671875) - 90.0f;
                // This branch turns by up to 40 degrees per tick, and only when the squared
                // distance is above its constant.
                entity.field_70177_z = this.rotateTowards(entity.field_70177_z, yaw, 40.0f);
            }
            float forward = (float) (speed * entity.getMovementSpeed());
            entity.setForwardSpeed(forward);
            // While swimming toward a reachable point, a sprinting-capable entity gets the full
            // boost. Otherwise the node cost is clamped to the range 0 to boost.
            if (point.reachable && entity.isSwimming != 0) {
                float boost = 1.0f;
                float speedBoost = entity.getSpeedBoost();
                if (speedBoost > 0.0f) {
                    boost += speedBoost;
                }
                if (entity.canSprint) {
                    entity.moveSpeed = boost;
                }
                else {
                    float cost = point.cachedCost;
                    if (cost < 0.0f) {
                        cost = 0.0f;
                    }
                    entity.moveSpeed = cost;
                    if (entity.moveSpeed > boost) {
                        entity.moveSpeed = boost;
                    }
                }
                entity.setSprinting(true);
            }
        }
    }

    /**
     * An entity with ticksInAir of zero that is not on the ground, heading for a node that is not
     * water or lava, uses the obstacle sweep instead of the ray traces.
     */
    protected boolean tryStepUp() {
        int index = currentPath.getCurrentIndex();
        PathPoint point = currentPath.getPoint(index);
        if (entity.ticksInAir == 0 && point.nodeType != PathNodeType.WATER && point.nodeType != PathNodeType.LAVA
            && !entity.isOnGround()) {
            return tryPassObstacle();
        }
        int lastIndex = currentPath.getPointCount() - 1;
        float height = entity.height;
        double half = 0.5;
        // The two rays start half a block above the feet and half a block below the top of the
        // entity's height.
        PathHelper.Vector3 start = new PathHelper.Vector3(entity.posX, entity.posY + half, entity.posZ);
        PathHelper.Vector3 end = new PathHelper.Vector3(entity.posX, entity.posY + height - half, entity.posZ);
        int found = findStepUpNode(start, end, index, lastIndex, height);
        // found can never be 0, because findStepUpNode returns either -1 or an index at least
        // stepSize past its start. The loop keeps stepping forward while both rays stay clear and
        // commits the furthest index found.
        if (found > 0) {
            int next;
            while ((next = findStepUpNode(start, end, found, lastIndex, height)) > 0) {
                found = next;
            }
            currentPath.setCurrentIndex(found);
            return true;
        }
        return false;
    }

    /**
     * Returns -1 once index reaches lastIndex. Otherwise it tests the point stepSize ahead,
     * clamped to lastIndex. For example, index 3 with stepSize 1 and lastIndex 5 tests point 4.
     */
    protected int findStepUpNode(PathHelper.Vector3 start, PathHelper.Vector3 end, int index, int lastIndex, float height) {
        if (index >= lastIndex) {
            return -1;
        }
        int min = Math.min(index + stepSize, lastIndex);
        double half = 0.5;
        PathPoint point = currentPath.getPoint(min);
        PathHelper.Vector3 top = new PathHelper.Vector3(point.x + half, point.y + half, point.z + half);
        // Both the low ray and the high ray to the point must miss for it to count as visible.
        if (EntityHelper.rayTrace(entity, start, top, false, true).isMiss()) {
            top.x = point.x + half;
            top.y = point.y + height - half;
            top.z = point.z + half;
            if (EntityHelper.rayTrace(entity, end, top, false, true).isMiss()) {
                return min;
            }
        }
        return -1;
    }

    protected boolean tryPassObstacle() {
        boolean found = false;
        PathHelper.Vector3 start = new PathHelper.Vector3(entity.posX, entity.posY + 0.4, entity.posZ);
        int end = currentPath.getPointCount();
        int last = end;
        double floorY = Math.floor(start.y);
        // Candidates end at the first point that is reachable or not at the entity's floored y.
        // Only the unreachable points on the same level before it are considered.
        for (int i = currentPath.getCurrentIndex(); i < last; ++i) {
            PathPoint p = currentPath.getPoint(i);
            if (p.reachable || p.y != floorY) {
                end = i;
                break;
            }
        }
        int widthCeil = MathHelper.func_76123_f(entity.width);
        int heightFloor = MathHelper.func_76141_d(entity.height);
        // Searching backward from the furthest candidate means the first clear sweep found is the
        // longest skip. The current index is taken last.
        for (int i = end - 1; i >= currentPath.getCurrentIndex(); --i) {
            if (isPathClear(start, currentPath.getPointVec(entity, i), widthCeil, heightFloor, widthCeil)) {
                currentPath.setCurrentIndex(i);
                found = true;
                break;
            }
        }
        return found;
    }

    protected void checkPathNode() {
        PathPoint point = currentPath.getCurrentPoint();
        // For example, width 0.6 gives a half-width of 0.45 and width 1.2 gives 0.6. The height
        // allowance is 1 below width 1 and width / 3 + 1 above it, and it is replaced by the full
        // height on the ground.
        float halfWidth = (entity.width > 0.75f) ? (entity.width / 2.0f) : (0.75f - entity.width / 2.0f);
        float heightCheck = (entity.width >= 1.0f) ? (entity.width / 3.0f + 1.0f) : 1.0f;
        if (entity.isOnGround()) {
            heightCheck = entity.height;
        }
        // In water, or for a reachable node when not flying, both tolerances are halved, so the
        // node must be reached more closely.
        if (entity.isInWater() || (!entity.isFlying && point.reachable)) {
            halfWidth /= 2.0f;
            heightCheck /= 2.0f;
        }
        float widthSq = halfWidth * halfWidth;
        float heightSq = heightCheck * heightCheck;
        double px = point.x + 0.5;
        double py = point.y;
        double pz = point.z + 0.5;
        double dist = EntityHelper.distance(entity.posX, entity.posY, entity.posZ, px, py, pz);
        double dx = entity.posX - px;
        double dxSq = dx * dx;
        double dy = entity.posY - py;
        double dySq = dy * dy;
        double dz = entity.posZ - pz;
        double dzSq = dz * dz;
        // The node counts as reached when every axis offset lies inside the box. Reaching it
        // resets tickCount and bestDistance, so the stall check restarts for the next node.
        if (dxSq < widthSq && dzSq < widthSq && dySq < heightSq) {
            following = true;
            currentPath.advanceIndex();
            moveControl.notifyPathReached(this, currentPath);
            tickCount = 0;
            bestDistance = Double.MAX_VALUE;
            if (currentPath == null || currentPath.isFinished()) {
                targetPos = null;
                return;
            }
        }
        else if (point.context != null && (dist < 3.0 || (entity.posY > py && dxSq < 2.0 && dzSq < 2.0))) {
            targetX -= point.context.x;
            targetY -= point.context.y;
            targetZ -= point.context.z;
            point.context = null;
        }
        // every second, give up if the distance to the node has not shrunk enough
        if (tickCount > 20 && tickCount % 20 == 0) {
            if (bestDistance - dist > 0.5) {
                bestDistance = dist;
            }
            else {
                stop();
                stuck = true;
            }
        }
    }

    private boolean isPathClear(PathHelper.Vector3 start, PathHelper.Vector3 end, int width, int height, int depth) {
        BlockPos.Mutable checkedPos = new BlockPos.Mutable(0, 0, 0);
        PathHelper.Vector3 delta = EntityHelper.getDirectionVector(start, end);
        float step = 0.4f;
        // The distance is sampled every 0.4 blocks. Samples start at 0.4 rather than at the start
        // point, and steps + 1 samples are taken, so a distance of 1.0 checks 0.4, 0.8 and 1.2.
        int steps = (int) (EntityHelper.distance(start, end) / step);
        if (steps <= 0) {
            return true;
        }
        float progress = 0.0f;
        for (int s = steps; s >= 0; --s) {
            progress += step;
            double px = start.x + delta.x * progress;
            double py = start.y + delta.y * progress;
            double pz = start.z + delta.z * progress;
            int bx = MathHelper.func_76128_c(px);
            int by = MathHelper.func_76128_c(py);
            int bz = MathHelper.func_76128_c(pz);
            // A block is examined only when Canopy.isCached reports false against checkedPos,
            // which holds the last block examined.
            if (!Canopy.isCached(checkedPos, bx, by, bz)) {
                checkedPos.func_181079_c(bx, by, bz);
                PathNodeType type = nodeProcessor.getNodeType(blockReader, bx, by, bz, width, height, depth);
                // The sweep fails on a negative value from entity.func_184643_a for the node type,
                // or on an OPEN, LAVA or dangerous node type.
                if (entity.func_184643_a(type) < 0.0f || type == PathNodeType.OPEN || type == PathNodeType.LAVA
                    || nodeProcessor.isDangerous(type)) {
                    return false;
                }
            }
        }
        return true;
    }

    private float rotateTowards(float current, float target, float maxTurn) {
        // The difference is clamped to plus or minus maxTurn, and the result is folded once into
        // the range 0 to 360. For example, with current 5 and a delta of -15 clamped to -10, the
        // result is -5, which becomes 355.
        float delta = MathHelper.func_76142_g(target - current);
        if (delta > maxTurn) {
            delta = maxTurn;
        }
        if (delta < -maxTurn) {
            delta = -maxTurn;
        }
        float result = current + delta;
        if (result < 0.0f) {
            result += 360.0f;
        }
        else if (result > 360.0f) {
            result -= 360.0f;
        }
        return result;
    }
}

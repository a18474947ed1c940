/*
 * Runs an A*-style search over path points supplied by a NodeProcessor and spreads the work across
 * calls. findPath prepares the processor, seeds a binary min-heap open set with the start point
 * and runs one bounded batch. resumePath then runs further batches on the same heap, each with a
 * smaller budget. The search counts as finished once startNode is null, which happens when the
 * target is reached, the heap empties or the total step limit is hit. A batch returns null while
 * the search is unfinished; once finished, it builds a PathState by following cameFrom links back
 * from the target or from the closest point found.
 */
package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public final class PathFinder {
    /**
     * Buffer that findPathNeighbors fills with neighbor points; only the first j entries it
     * reports are read per expansion. It points at one of the two pools below.
     */
    private PathPoint[] activeNodes;
    private PathPoint[] smallNodePool = new PathPoint[48];
    private PathPoint[] largeNodePool = new PathPoint[1000];
    private final NodeProcessor nodeProcessor;
    private Mob entity;
    /**
     * Counts points polled across findPath and every resumePath after it, and is compared with
     * maxSearchSteps to end the whole search.
     */
    private int searchCounter;
    private int maxSearchSteps;
    /**
     * Poll budget for a single performSearch call; resumePath shrinks it, but never below
     * minNodes.
     */
    private int maxNodes;
    private int minNodes = 16;
    private PathPoint startNode;
    private PathPoint targetNode;
    /**
     * Point nearest the target by Manhattan distance so far, carried between batches as the
     * fallback end of the path.
     */
    private PathPoint closestNode;
    private float maxDistance;
    /**
     * Binary min-heap ordered by totalCost, with openSetSize counting live entries; each point
     * stores its own slot in index.
     */
    private PathPoint[] openSet = new PathPoint[128];
    private int openSetSize = 0;


    public PathFinder(NodeProcessor nodeProcessor, Mob entity) {
        this.nodeProcessor = nodeProcessor;
        this.entity = entity;
    }

    public PathState findPath(IBlockReader reader, Mob mob, Entity entity, float range) {
        return this.findPath(reader, mob, entity.func_226277_ct_(), entity.func_174813_aQ().field_72338_b, entity.func_226281_cx_(), range);
    }

    public PathState findPath(IBlockReader blockaccessIn, Mob entityLiving, BlockPos targetPos, float range) {
        return this.findPath(blockaccessIn, entityLiving, targetPos.func_177958_n() + 0.5D, targetPos.func_177956_o() + 0.5D, targetPos.func_177952_p() + 0.5D, range);
    }

    public PathState findPath(IBlockReader reader, Mob entityLiving, int x, int y, int z, float range) {
        return this.findPath(reader, entityLiving, (double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, range);
    }

    public PathState findPath(IBlockReader reader, Mob entityLiving, double x, double y, double z, float range) {
        this.entity = entityLiving;
        if (this.entity.canPathFast() && nodeProcessor.settings.allowOpenDoors) {
            // Fast pathing takes its step limit from pathingSpeed and uses the 1000-entry pool;
            // for example, a speed of 1200 gives 1200 steps, pathingTicks of 1 and, by integer
            // division 1200 / 500 = 2, a doubled range.
            this.maxSearchSteps = (int) entity.pathingSpeed;
            this.entity.pathingTicks = (int) (maxSearchSteps / 1000f);

            range *= maxSearchSteps / 500;
            this.activeNodes = largeNodePool;
        } else {
            this.maxSearchSteps = 800;
            this.activeNodes = smallNodePool;
        }

        searchCounter = 0;

        // Budgets are reset on every call because resumePath shrinks maxNodes; for anything other
        // than an ArmoredMount they become 128 / 3 + 1 = 43 and 16 / 2 + 1 = 9.
        this.maxNodes = 128;
        this.minNodes = 16;

        if (!(entity instanceof ArmoredMount)) {
            maxNodes = maxNodes / 3 + 1;
            minNodes = minNodes / 2 + 1;
        }

        // Only the size is reset; stale heap slots are overwritten as points are added.
        clearOpenSet();

        nodeProcessor.prepare(reader, entity, x, y, z);

        PathPoint start = this.nodeProcessor.getStartPoint();
        PathPoint target = this.nodeProcessor.getTargetPoint(x, y, z);
        start.distanceFromStart = 0.0F;
        // The start's priority is pure heuristic, since its distance from start is zero.
        start.distanceToTarget = start.manhattanDistance(target);
        start.totalCost = start.distanceToTarget;
        this.closestNode = start;
        this.addToOpenSet(start);

        // These are stored before the first batch so that it sees the search as unfinished until
        // it clears the start node, and so that resumePath can continue with the same start,
        // target and range.
        this.startNode = start;
        this.targetNode = target;
        this.maxDistance = range;

        PathState path = performSearch(start, target, range);

        return path;
    }


    /**
     * Continues the heap left by the previous batch, so it belongs to a search that isPathCleared
     * still reports as unfinished. It returns null without searching when EntityHelper reports the
     * mob stuck.
     */
    public PathState resumePath() {
        if (EntityHelper.isStuck(entity)) {
            return null;
        }
        // The compound assignment truncates to int, so a budget of 43 becomes 36, then 30, then
        // 25, until the minNodes floor holds it.
        maxNodes *= 0.85f;// shrink the search budget on each resume
        if (maxNodes < minNodes) {
            maxNodes = minNodes;
        }
        return performSearch(startNode, targetNode, maxDistance);
    }
    
    
    public boolean isPathCleared() {
        return startNode == null;
    }


    public void clearStartNode() {
        startNode = null;
    }


    /**
     * Polls up to maxNodes points from the heap and relaxes their neighbors. A path comes back
     * only when the search finished in this batch and got past the start; otherwise the result is
     * null, either because more batches are needed or because nothing better than the start was
     * found.
     */
    public PathState performSearch(PathPoint start, PathPoint target, float range) {
        int i = maxNodes;
        PathPoint bestNode = closestNode;

        while (i-- > 0 && !this.isOpenSetEmpty()) {
            searchCounter++;
            // Hitting the step limit ends the whole search, not just this batch, so the best point
            // so far becomes the end of the path.
            if (searchCounter >= maxSearchSteps) {
                clearStartNode();
                break;
            }

            PathPoint current = this.pollOpenSet();

            if (current.equals(target)) {
                clearStartNode();
                bestNode = target;
                break;
            }

            if (current.manhattanDistance(target) < bestNode.manhattanDistance(target)) {
                bestNode = current;
            }

            current.visited = true;

            int j = this.nodeProcessor.findPathNeighbors(activeNodes, current, target, range);

            for (int k = 0; k < j; ++k) {
                PathPoint neighbor = activeNodes[k];
                float distanceToNeighbor = current.manhattanDistance(neighbor);
                // pathCost accumulates plain step distance and is checked against range, while
                // distanceFromStart also adds each neighbor's bestScore as a penalty. pathCost is
                // written even when the neighbor is then rejected.
                neighbor.pathCost = (current.pathCost + distanceToNeighbor);
                float tentativeG = current.distanceFromStart + distanceToNeighbor + neighbor.bestScore;

                // A neighbor is taken when it lies within range and is either new to the search or
                // now reached more cheaply than before.
                if (neighbor.pathCost < range && (!neighbor.isAssigned() || tentativeG < neighbor.distanceFromStart)) {
                    neighbor.cameFrom = current;
                    neighbor.distanceFromStart = tentativeG;
                    neighbor.distanceToTarget = neighbor.manhattanDistance(target) + neighbor.bestScore;

                    // Points already assigned have their priority changed in place; new ones get
                    // totalCost set before insertion so that siftUp orders them correctly.
                    if (neighbor.isAssigned()) {
                        this.updateOpenSetNode(neighbor, neighbor.distanceFromStart + neighbor.distanceToTarget);
                    } else {
                        neighbor.totalCost = neighbor.distanceFromStart + neighbor.distanceToTarget;
                        this.addToOpenSet(neighbor);
                    }
                }
            }
        }

        this.closestNode = bestNode;
        // An empty heap means no further points can be reached, which also finishes the search.
        if (this.isOpenSetEmpty()) {
            clearStartNode();
        }
        if (isPathCleared()) {
            // A finished search that never got closer than the start gives no path.
            if (bestNode == start) {
                return null;
            }

            return this.buildPath(start, bestNode);
        }

        return null;
    }


    /**
     * Counts links from end back through cameFrom, then fills an array back to front; for the
     * chain start <- a <- end, the count is 3 and the array is [start, a, end]. An end with no
     * predecessor gives null.
     */
    private PathState buildPath(PathPoint start, PathPoint end) {
        int i = 1;

        PathPoint curr = end;

        // Count path length
        for (; curr.cameFrom != null; i++) {
            curr = curr.cameFrom;
        }

        if (i <= 1) {
            return null;
        }

        PathPoint[] pathPoints = new PathPoint[i];
        curr = end;
        pathPoints[--i] = end;

        for (; curr.cameFrom != null; i--) {
            // Each predecessor is updated from its successor while moving back toward the start.
            curr.cameFrom.updateFrom(curr);
            pathPoints[i - 1] = curr.cameFrom;
            curr = curr.cameFrom;
        }

        return new PathState(pathPoints);
    }


    /**
     * Appends at the end and sifts up; when the array is full it doubles, so 128 slots become 256.
     */
    public PathPoint addToOpenSet(PathPoint value) {
        if (this.openSetSize == this.openSet.length) {
            PathPoint[] pathpoint = new PathPoint[this.openSetSize << 1];// TIMES 2
            System.arraycopy(this.openSet, 0, pathpoint, 0, this.openSetSize);
            this.openSet = pathpoint;
        }
        this.openSet[this.openSetSize] = value;
        value.index = this.openSetSize;
        this.siftUp(this.openSetSize++);
        return value;
    }

    
    public void clearOpenSet() {
        openSetSize = 0;
    }


    /**
     * Takes the lowest-cost root, moves the last entry into its place and sifts down. The heap
     * must not be empty, which performSearch checks first; index -1 marks the polled point as out
     * of the heap.
     */
    public PathPoint pollOpenSet() {
        PathPoint firstPoint = this.openSet[0];
        this.openSet[0] = this.openSet[--this.openSetSize];
        this.openSet[this.openSetSize] = null;
        if (this.openSetSize > 0) {
            this.siftDown(0);
        }

        firstPoint.index = -1;
        return firstPoint;
    }


    /**
     * A lower cost can only move a point toward the root and a higher one only toward the leaves.
     */
    public void updateOpenSetNode(PathPoint pointIn, float newCost) {
        float f = pointIn.totalCost;
        pointIn.totalCost = newCost;

        if (newCost < f) {
            this.siftUp(pointIn.index);
        } else {
            this.siftDown(pointIn.index);
        }
    }


    /**
     * The parent of slot index is (index - 1) >> 1, so slot 5 has parent 2. Larger parents move
     * down into the hole, and the point is written once at its final slot.
     */
    private void siftUp(int index) {
        PathPoint pathpoint = this.openSet[index];
        float f = pathpoint.totalCost;

        while (index > 0) {
            int i = index - 1 >> 1;
            PathPoint pathpoint1 = this.openSet[i];

            if (f >= pathpoint1.totalCost) {
                break;
            }

            this.openSet[index] = pathpoint1;
            pathpoint1.index = index;
            index = i;
        }

        this.openSet[index] = pathpoint;
        pathpoint.index = index;
    }


    /**
     * Children of slot index are 2 * index + 1 and 2 * index + 2; a missing right child counts as
     * infinite cost. On equal child costs the right child is chosen, and sifting stops when the
     * smaller child is not cheaper than the point.
     */
    private void siftDown(int index) {
        PathPoint pathpoint = this.openSet[index];
        float f = pathpoint.totalCost;

        int i = 1 + (index << 1);

        while (i < this.openSetSize) {
            PathPoint pathpoint1 = this.openSet[i];
            float f1 = pathpoint1.totalCost;
            int j = i + 1;
            PathPoint pathpoint2;
            float f2;

            if (j >= this.openSetSize) {
                pathpoint2 = null;
                f2 = Float.POSITIVE_INFINITY;
            } else {
                pathpoint2 = this.openSet[j];
                f2 = pathpoint2.totalCost;
            }

            if (f1 < f2) {
                if (f1 >= f) {
                    break;
                }

                this.openSet[index] = pathpoint1;
                pathpoint1.index = index;
                index = i;
            } else {
                if (f2 >= f) {
                    break;
                }

                this.openSet[index] = pathpoint2;
                pathpoint2.index = index;

                index = j;
            }

            i = 1 + (index << 1);
        }

        this.openSet[index] = pathpoint;
        pathpoint.index = index;
    }


    public boolean isOpenSetEmpty() {
        return this.openSetSize == 0;
    }
}

/*
 * Holds a fixed array of path points with a cursor that callers advance. pointCount can be set
 * lower than the array length to shorten the path. Both vector getters write into the single
 * shared keVec and return it, so each call overwrites the previous result.
 */
package soltenex;

import net.minecraft.entity.Entity;

public class PathState {
    public PathHelper.Vector3 keVec = new PathHelper.Vector3(0.0, 0.0, 0.0);
    public final PathPoint[] points;
    public int currentIndex;

    public int pointCount;

    public PathState(PathPoint[] points) {
        this.points = points;
        this.pointCount = points.length;
    }

    public void advanceIndex() {
        currentIndex++;
    }

    public boolean isAtStart() {
        // True only when the path has points and the cursor is still at the first one.
        return ((pointCount <= 0) || (currentIndex != 0) ? false : true);
    }

    public boolean isFinished() {
        return (((currentIndex >= pointCount) ? true : false));
    }

    /**
     * Uses pointCount rather than the array length, so a shortened path reports its new end.
     */
    public PathPoint getLastPoint() {
        return pointCount > 0 ? points[pointCount - 1] : null;
    }

    public PathPoint getPoint(int index) {
        return points[index];
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int index) {
        pointCount = index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public PathHelper.Vector3 getPointVec(Entity entity, int index) {
        PathPoint pathPoint = points[index];
        // Offsets to the block's horizontal centre and 0.01 above its base.
        double x = pathPoint.x + 0.5;
        double y = pathPoint.y + 0.01;
        double z = pathPoint.z + 0.5;
        this.keVec.x = x;
        this.keVec.y = y;
        this.keVec.z = z;
        return keVec;
    }

    public PathHelper.Vector3 getCurrentPointVec() {
        // Unlike getPointVec, this returns the raw coordinates with no offsets.
        PathPoint currentPoint = points[currentIndex];
        keVec.x = currentPoint.x;
        keVec.y = currentPoint.y;
        keVec.z = currentPoint.z;
        return keVec;
    }

    public PathPoint getCurrentPoint() {
        return (points[currentIndex]);
    }

}

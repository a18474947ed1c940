/*
 * Holds one grid cell for a path search, with coordinates, search bookkeeping and a nine-slot cost
 * table. setCost stores a cost in the slot of an EntityCanopy.Grid and marks the point reachable.
 * updateFrom later reads one slot of the argument point back into that point's own cachedCost and
 * reachable flag.
 */
package soltenex;

import net.minecraft.pathfinding.PathNodeType;

public class PathPoint {
	
	public int x;
	
	public int y;
	
	public int z;	
	
	public int index;
	
	public float distanceFromStart;
	
	public float distanceToTarget;
	
	public float totalCost;
	
	public PathPoint cameFrom;
	
	public boolean visited;
	
	public float pathCost;
	
	public float bestScore;
	
	public PathNodeType nodeType;
	

	public boolean reachable = false;
	
	public float cachedCost = -0.01f;
	public float[] costs = new float[9];
		
	public PathHelper.Vector3 context;
	public long hashKey;
	
	public PathPoint(int xIn, int yIn, int zIn) {
		this(xIn,yIn,zIn,false);
	}

	public PathPoint(int xIn, int yIn, int zIn, boolean blocked) {
		index = -1;
		nodeType = PathNodeType.BLOCKED;
		long blocker = 0;
		if(blocked) {
			// Offsets the key by a fixed constant, so a blocked and an unblocked point at the same
			// coordinates get keys that differ by it.
			blocker = 1000000000000000L;
		}
		x = xIn;
		y = yIn;
		z = zIn;
		hashKey = EntityHelper.computeKey(xIn,yIn,zIn) + blocker;
		// The negative fill means any slot never written by setCost reads as unreachable in
		// updateFrom.
		for(int i = costs.length-1; i>=0; i--) {
			costs[i] = cachedCost;
		}		
	}
	
	public float manhattanDistance(PathPoint other) {
		
		return (float) (Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z));
		
	}	
	
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PathPoint)) {
			return false;
		}
		PathPoint p = (PathPoint)obj;
		return x == p.x && y == p.y && z == p.z;
	}

	public boolean isAssigned() {
		return index >= 0;
	}

	public void updateFrom(PathPoint point) {
		if(point.reachable == false) {
			return;
		}		
		
		// Picks the slot from the offset between the two points. The result is written into the
		// argument point, not into this one.
		int offset = EntityCanopy.Grid.indexOf(point.x-x,point.z-z);
		float value = point.costs[offset];
		point.cachedCost = value;
		point.reachable = value >= 0;
	}
	
	public void setCost(EntityCanopy.Grid g, float value) {
		reachable = true;
		costs[g.index]=value;
	}

}

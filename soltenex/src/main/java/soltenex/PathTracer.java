package soltenex;

/**
 * Follows a mob's progress along its path: whether it is following one, and where the path ends.
 */
public class PathTracer extends PathHelper
{
	private final Mob mob;
	/** True while the mob follows no path. */
	public boolean idle = true;
	/** Where the path being followed ends; while idle, the ground under the mob. */
	public Vector3 v3D = new Vector3(0.0D, 0.0D, 0.0D);

	public PathTracer(Mob mob)
	{
		this.mob = mob;
	}

	public void update(SurfaceHelper.Surroundings surroundings)
	{
		idle = mob.getNavigator().isDone();
		Vector3 end = mob.moveControl.v3D;
		// A finished navigator or a null end both fall back to the mob's x and z at ground height.
		if (!idle && end != null)
		{
			// Copied, so later changes to the move control's vector do not move v3D.
			v3D = end.copy();
		}
		else
		{
			// With no surface, the mob's own y is used.
			double ground = surroundings.getSurface() != null ? surroundings.getSurface().getTopPos().y : mob.posY;
			v3D = new Vector3(mob.posX, ground, mob.posZ);
		}
	}
}

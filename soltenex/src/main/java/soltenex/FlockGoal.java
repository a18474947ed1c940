package soltenex;

/**
 * The mount flocks with its kind.
 */
public class FlockGoal extends FollowHerdGoal {
    /**
     * Same as FollowHerdGoal; all four arguments pass through unchanged.
     */
    public FlockGoal(ArmoredMount friends, double speed, double distance, int groupSize) {
        super(friends, speed, distance, groupSize);
    }
}

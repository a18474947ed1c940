package soltenex;

/**
 * The mount keeps with its pack.
 */
public class PackFollowGoal extends FollowHerdGoal {
    /**
     * Passes all its arguments to FollowHerdGoal unchanged.
     */
    public PackFollowGoal(ArmoredMount friends, double speed, double distance, int groupSize) {
        super(friends, speed, distance, groupSize);
    }
}

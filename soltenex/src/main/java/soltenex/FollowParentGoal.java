package soltenex;

/**
 * The mount stays near the elders of its kind.
 */
public class FollowParentGoal extends FollowHerdGoal {
    public FollowParentGoal(ArmoredMount friends, double speed) {
        // Stops one block away. Group size 1 means it follows while no other of its kind is within
        // eight blocks.
        this(friends, speed, 1.0D, 1);
    }

    public FollowParentGoal(ArmoredMount friends, double speed, double distance, int groupSize) {
        super(friends, speed, distance, groupSize);
    }
}

package soltenex;

/**
 * The mount moves off toward a spot nearby.
 */
public class MoveTowardGoal extends WanderGoal {
    /**
     * Adds no behaviour of its own; speed and probability go straight to WanderGoal.
     */
    public MoveTowardGoal(ArmoredMount friends, double speed, double probability) {
        super(friends, speed, probability);
    }
}

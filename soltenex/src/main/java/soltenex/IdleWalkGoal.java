package soltenex;

/**
 * An idle mount walks about.
 */
public class IdleWalkGoal extends WanderGoal {
    /**
     * Same as IdleGoal; both pass speed and interval to WanderGoal.
     */
    public IdleWalkGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, interval);
    }
}

package soltenex;

/**
 * An idle mount potters about.
 */
public class IdleGoal extends WanderGoal {
    /**
     * speed and interval go to WanderGoal unchanged.
     */
    public IdleGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, interval);
    }
}

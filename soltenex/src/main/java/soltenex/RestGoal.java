package soltenex;

/**
 * Between rests the mount ambles about.
 */
public class RestGoal extends WanderGoal {
    /**
     * Speed and interval are handed to WanderGoal unchanged.
     */
    public RestGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, interval);
    }
}

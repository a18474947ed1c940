package soltenex;

/**
 * The mount roams about foraging.
 */
public class ForageGoal extends WanderGoal {
    /**
     * All behaviour comes from WanderGoal; speed and interval are passed on unchanged.
     */
    public ForageGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, interval);
    }
}

package soltenex;

/**
 * Once in interval ticks on average the mount goes back to within four blocks of home to rest.
 */
public class RestAtHomeGoal extends ReturnHomeGoal {
    private final int interval;

    public RestAtHomeGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, 4.0D);
        this.interval = interval;
    }

    @Override
    public boolean shouldExecute() {
        // interval must be positive, or nextInt throws. The roll comes first, so the home check
        // runs only when it passes.
        return RandomHolder.rand.nextInt(interval) == 0 && super.shouldExecute();
    }
}

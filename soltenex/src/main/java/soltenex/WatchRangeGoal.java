package soltenex;

/**
 * The mount stands and watches its surroundings for a while. It keeps still for minTicks to maxTicks.
 */
public class WatchRangeGoal extends RandomSitGoal {
    /**
     * Both bounds pass to RandomSitGoal as given.
     */
    public WatchRangeGoal(ArmoredMount friends, double minTicks, double maxTicks) {
        super(friends, minTicks, maxTicks);
    }
}

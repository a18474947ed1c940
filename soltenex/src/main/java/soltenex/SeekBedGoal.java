package soltenex;

/**
 * A sleepy mount settles where it is for a while. It keeps still for minTicks to maxTicks.
 */
public class SeekBedGoal extends RandomSitGoal {
    /**
     * Both tick bounds go to RandomSitGoal unchanged.
     */
    public SeekBedGoal(ArmoredMount friends, double minTicks, double maxTicks) {
        super(friends, minTicks, maxTicks);
    }
}

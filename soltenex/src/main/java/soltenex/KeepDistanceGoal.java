package soltenex;

/**
 * The mount holds its ground for a while. It keeps still for minTicks to maxTicks.
 */
public class KeepDistanceGoal extends RandomSitGoal {
    /**
     * The tick bounds pass unchanged to RandomSitGoal; this class adds no behaviour.
     */
    public KeepDistanceGoal(ArmoredMount friends, double minTicks, double maxTicks) {
        super(friends, minTicks, maxTicks);
    }
}

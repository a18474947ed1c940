package soltenex;

/**
 * An idle pause of a timed length. It keeps still for minTicks to maxTicks.
 */
public class TimedGoal extends RandomSitGoal {
    public TimedGoal(ArmoredMount friends, double minTicks, double maxTicks) {
        // Both bounds go to RandomSitGoal unchanged, as doubles.
        super(friends, minTicks, maxTicks);
    }
}

package soltenex;

/**
 * The mount looks about, once in interval ticks on average.
 */
public class LookAroundGoal extends RandomLookGoal {
    public LookAroundGoal(ArmoredMount friends, double turnSpeed, int interval) {
        // An interval of 20 gives a chance of 0.05 per tick; an interval of 0 gives an infinite
        // chance.
        super(friends, turnSpeed, 1.0D / interval);
    }
}

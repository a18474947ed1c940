package soltenex;

import java.util.List;

/**
 * Tempting with the distance to keep and the pause after it set.
 */
public class ExtendedTemptGoal extends TemptGoal {
    /**
     * Passes every argument to the base goal unchanged and adds no behaviour.
     */
    public ExtendedTemptGoal(ArmoredMount friends, double speed, boolean scaredByMovement, List<?> items, double stopDistance, int cooldown) {
        super(friends, speed, scaredByMovement, items, stopDistance, cooldown);
    }
}

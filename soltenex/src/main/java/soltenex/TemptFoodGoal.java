package soltenex;

import java.util.List;

/**
 * Food in a player's hand tempts the mount to follow.
 */
public class TemptFoodGoal extends TemptGoal {
    public TemptFoodGoal(ArmoredMount friends, double speed, List<?> items) {
        // Uses the TemptGoal defaults: not scared by movement, stops at 2.5 blocks, and has a
        // cooldown of 100.
        super(friends, speed, items);
    }
}

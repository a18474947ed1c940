package soltenex;

import java.util.List;

/**
 * An item in a player's hand tempts the mount to follow, keeping its distance.
 */
public class TemptItemGoal extends TemptGoal {
    public TemptItemGoal(ArmoredMount friends, double speed, boolean scaredByMovement, List<?> items, double stopDistance, int cooldown) {
        // All six settings pass straight through, so the caller chooses scaring, stop distance and
        // cooldown.
        super(friends, speed, scaredByMovement, items, stopDistance, cooldown);
    }
}

package soltenex;

import java.util.List;

/**
 * The mount picks up the wanted items lying near it.
 */
public class ItemPickupGoal extends FoodSeekGoal {
    /**
     * All settings pass unchanged to FoodSeekGoal; this class adds no behaviour.
     */
    public ItemPickupGoal(ArmoredMount friends, double speed, boolean tamedOnly, List<?> items, double range, int cooldown) {
        super(friends, speed, tamedOnly, items, range, cooldown);
    }
}

package soltenex;

import java.util.List;

/**
 * The mount goes for food lying near it and takes it.
 */
public class EatFoodGoal extends FoodSeekGoal {
    /**
     * All arguments go to FoodSeekGoal unchanged.
     */
    public EatFoodGoal(ArmoredMount friends, double speed, boolean tamedOnly, List<?> items, double range, int cooldown) {
        super(friends, speed, tamedOnly, items, range, cooldown);
    }
}

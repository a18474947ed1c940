package soltenex;

import java.util.List;

/**
 * The mount follows a player who holds food it likes.
 */
public class FoodTemptGoal extends TemptGoal {
    /**
     * All behaviour comes from TemptGoal; the arguments are passed on unchanged.
     */
    public FoodTemptGoal(ArmoredMount friends, double speed, List<?> items) {
        super(friends, speed, items);
    }
}

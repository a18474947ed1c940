package soltenex;

import java.util.List;

/**
 * The mount goes after a player who holds an item it wants.
 */
public class ItemSeekGoal extends TemptGoal {
    /**
     * All settings pass unchanged to TemptGoal; this class adds no behaviour.
     */
    public ItemSeekGoal(ArmoredMount friends, double speed, List<?> items) {
        super(friends, speed, items);
    }
}

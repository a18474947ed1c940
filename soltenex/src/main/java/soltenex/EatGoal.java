package soltenex;

/**
 * The mount eats grass when it is hurt.
 */
public class EatGoal extends GrazeGoal {
    /**
     * The mount and speed go to GrazeGoal unchanged.
     */
    public EatGoal(ArmoredMount friends, float speed) {
        super(friends, speed);
    }
}

package soltenex;

/**
 * Keeps the mount afloat in water.
 */
public class FloatGoal extends SwimGoal {
    /**
     * All behaviour comes from SwimGoal; only the name differs.
     */
    public FloatGoal(ArmoredMount friends) {
        super(friends);
    }
}

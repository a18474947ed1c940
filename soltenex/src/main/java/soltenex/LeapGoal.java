package soltenex;

/**
 * The mount leaps at its target, with the given upward speed.
 */
public class LeapGoal extends PounceAtTargetGoal {
    /**
     * Adds nothing to PounceAtTargetGoal; both arguments pass through unchanged.
     */
    public LeapGoal(ArmoredMount friends, float jumpStrength) {
        super(friends, jumpStrength);
    }
}

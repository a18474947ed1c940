package soltenex;

/**
 * The mount targets its attacker.
 */
public class AttackerTargetGoal extends HurtByTargetGoal {
    /**
     * Adds nothing to HurtByTargetGoal; all targeting comes from the parent.
     */
    public AttackerTargetGoal(ArmoredMount friends) {
        super(friends);
    }
}

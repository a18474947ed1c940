package soltenex;

/**
 * Targets whoever hurt the mount.
 */
public class HurtBySelector extends HurtByTargetGoal {
    /**
     * Uses the one-argument form, so callHelp is false and no kin are called.
     */
    public HurtBySelector(ArmoredMount friends) {
        super(friends);
    }
}

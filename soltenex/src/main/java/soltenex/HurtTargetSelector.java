package soltenex;

/**
 * Targets whoever hurt the mount.
 */
public class HurtTargetSelector extends HurtByTargetGoal {
    /**
     * Same as HurtByTargetGoal, but the caller chooses callHelp.
     */
    public HurtTargetSelector(ArmoredMount friends, boolean callHelp) {
        super(friends, callHelp);
    }
}

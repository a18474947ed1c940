package soltenex;

/**
 * Targets whoever hurt the mount's owner.
 */
public class OwnerHurtBySelector extends OwnerHurtByGoal {
    /**
     * This uses the default of no sight check.
     */
    public OwnerHurtBySelector(ArmoredMount friends) {
        super(friends);
    }
}

package soltenex;

/**
 * The mount targets what its owner attacks.
 */
public class OwnerHurtTargetGoal extends OwnerHurtGoal {
    /**
     * Behaves the same as OwnerHurtGoal; the caller chooses the sight check.
     */
    public OwnerHurtTargetGoal(ArmoredMount friends, boolean checkSight) {
        super(friends, checkSight);
    }
}

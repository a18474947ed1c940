package soltenex;

/**
 * The mount takes on its owner's target.
 */
public class OwnerTargetGoal extends OwnerHurtGoal {
    /**
     * Behaves the same as OwnerHurtGoal; the caller chooses the sight check.
     */
    public OwnerTargetGoal(ArmoredMount friends, boolean checkSight) {
        super(friends, checkSight);
    }
}

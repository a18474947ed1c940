package soltenex;

/**
 * The mount targets whoever hurt its owner.
 */
public class HurtOwnerTargetGoal extends OwnerHurtByGoal {
    /**
     * Passes checkSight on unchanged; this class adds no behaviour of its own.
     */
    public HurtOwnerTargetGoal(ArmoredMount friends, boolean checkSight) {
        super(friends, checkSight);
    }
}

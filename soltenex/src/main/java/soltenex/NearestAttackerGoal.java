package soltenex;

/**
 * The mount targets the one that attacked it last.
 */
public class NearestAttackerGoal extends HurtByTargetGoal {
    /**
     * Hands the mount straight to HurtByTargetGoal; this class adds no behaviour.
     */
    public NearestAttackerGoal(ArmoredMount friends) {
        super(friends);
    }
}

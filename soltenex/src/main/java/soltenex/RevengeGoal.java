package soltenex;

/**
 * The mount takes revenge on whoever hurt it.
 */
public class RevengeGoal extends HurtByTargetGoal {
    public RevengeGoal(ArmoredMount friends) {
        // Only the single-argument parent constructor is offered here.
        super(friends);
    }
}

package soltenex;

/**
 * The mount strikes back at whoever hurt it.
 */
public class RetaliateGoal extends HurtByTargetGoal {
    public RetaliateGoal(ArmoredMount friends) {
        super(friends);
    }

    /**
     * callHelp is passed as is to HurtByTargetGoal.
     */
    public RetaliateGoal(ArmoredMount friends, boolean callHelp) {
        super(friends, callHelp);
    }
}

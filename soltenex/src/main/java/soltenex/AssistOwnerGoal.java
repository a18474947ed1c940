package soltenex;

/**
 * The mount joins its owner's fight.
 */
public class AssistOwnerGoal extends OwnerHurtGoal {
    /**
     * Adds nothing to OwnerHurtGoal; the given mount goes straight to it.
     */
    public AssistOwnerGoal(ArmoredMount friends) {
        super(friends);
    }
}

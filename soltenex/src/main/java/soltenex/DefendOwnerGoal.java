package soltenex;

/**
 * The mount defends its owner against whoever hurt them.
 */
public class DefendOwnerGoal extends OwnerHurtByGoal {
    public DefendOwnerGoal(ArmoredMount friends) {
        // The mount is passed to OwnerHurtByGoal unchanged, and no behaviour is added.
        super(friends);
    }
}

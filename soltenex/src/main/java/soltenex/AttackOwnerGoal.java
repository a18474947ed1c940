package soltenex;

/**
 * The mount attacks what its owner attacks.
 */
public class AttackOwnerGoal extends OwnerHurtGoal {
    /**
     * Behaviour is entirely OwnerHurtGoal's; the mount is passed on unchanged.
     */
    public AttackOwnerGoal(ArmoredMount friends) {
        super(friends);
    }
}

package soltenex;

/**
 * The mount attacks what its owner fights near it.
 */
public class AttackNearbyGoal extends OwnerHurtGoal {
    /**
     * All targeting comes from OwnerHurtGoal; this only forwards the mount.
     */
    public AttackNearbyGoal(ArmoredMount friends) {
        super(friends);
    }
}

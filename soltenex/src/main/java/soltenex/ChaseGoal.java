package soltenex;

/**
 * The mount chases its attack target and strikes it.
 */
public class ChaseGoal extends MeleeAttackGoal {
    /**
     * Only speed is passed; the other melee settings are left to MeleeAttackGoal.
     */
    public ChaseGoal(ArmoredMount friends, double speed) {
        super(friends, speed);
    }
}

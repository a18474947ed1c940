package soltenex;

/**
 * The mount chases its attack target and strikes it.
 */
public class MeleeChaseGoal extends MeleeAttackGoal {
    /**
     * The parameters go to MeleeAttackGoal unchanged, with this mount as the attacker.
     */
    public MeleeChaseGoal(ArmoredMount friends, double speed, boolean longMemory, boolean sprint) {
        super(friends, speed, longMemory, sprint);
    }
}

package soltenex;

/**
 * The mount charges at its attack target and strikes it.
 */
public class ChargeGoal extends MeleeAttackGoal {
    /**
     * Speed, longMemory and sprint go unchanged to the melee goal.
     */
    public ChargeGoal(ArmoredMount friends, double speed, boolean longMemory, boolean sprint) {
        super(friends, speed, longMemory, sprint);
    }
}

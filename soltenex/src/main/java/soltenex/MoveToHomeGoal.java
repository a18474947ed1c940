package soltenex;

/**
 * The mount heads home when it strays more than sixteen blocks; with tamedOnly only once tamed,
 * with byNight only at night.
 */
public class MoveToHomeGoal extends ReturnHomeGoal {
    private final boolean tamedOnly;
    private final boolean byNight;

    public MoveToHomeGoal(ArmoredMount friends, double speed, boolean tamedOnly, boolean byNight) {
        super(friends, speed);
        this.tamedOnly = tamedOnly;
        this.byNight = byNight;
    }

    @Override
    public boolean shouldExecute() {
        // Both flags are tested first, so when either one rules the goal out, the parent's check
        // is never run.
        return (!tamedOnly || friends.isTamed()) && (!byNight || !friends.field_70170_p.func_72935_r()) && super.shouldExecute();
    }
}

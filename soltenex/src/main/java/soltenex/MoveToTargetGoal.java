package soltenex;

/**
 * The mount goes for its attack target only while the target is within range blocks.
 */
public class MoveToTargetGoal extends MeleeAttackGoal {
    private final int range;

    public MoveToTargetGoal(ArmoredMount friends, double speed, int range) {
        super(friends, speed);
        this.range = range;
    }

    @Override
    public boolean shouldExecute() {
        // Squared distances are compared, so range 16 allows a squared distance up to 256.
        return super.shouldExecute() && EntityHelper.distanceSq(friends, target) <= range * range;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // The same limit applies while running, so a target that moves out of range ends the goal.
        return super.shouldContinueExecuting() && EntityHelper.distanceSq(friends, target) <= range * range;
    }
}

/*
 * Sends the mount back to its home position once it strays past range blocks, and stops when the
 * path ends, a target appears or it sits.
 */
package soltenex;

import net.minecraft.util.math.BlockPos;

/**
 * The mount walks back home once it is farther than range blocks from it.
 */
public class ReturnHomeGoal extends Goal {
    protected final ArmoredMount friends;
    private final double speed;
    private final double range;
    protected BlockPos home;

    public ReturnHomeGoal(ArmoredMount friends, double speed) {
        this(friends, speed, 16.0D);
    }

    protected ReturnHomeGoal(ArmoredMount friends, double speed, double range) {
        this.friends = friends;
        this.speed = speed;
        this.range = range;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null || friends.field_70173_aa % 20 != 0) {
            return false;
        }
        // Kept in a field for startExecuting, which reuses it, so that call relies on a true
        // shouldExecute coming first.
        home = friends.getHomePosition();
        // Squared distances avoid a root: with range 16 the limit is 256, so a home 17 blocks away
        // (289) starts the walk.
        return home != null && EntityHelper.distanceSq(friends, home) > range * range;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return !friends.getNavigator().isDone() && friends.getAttackTarget() == null && !friends.isSitting();
    }

    @Override
    public void startExecuting() {
        friends.getNavigator().moveTo(home, speed);
    }

    @Override
    public void resetTask() {
        friends.getNavigator().stop();
    }
}

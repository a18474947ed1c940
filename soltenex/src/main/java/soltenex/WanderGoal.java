package soltenex;

import net.minecraft.util.math.BlockPos;

/**
 * An idle mount strolls: once in interval ticks on average, and then with the given probability,
 * it walks at speed to a spot up to ten blocks away.
 */
public class WanderGoal extends Goal {
    protected final ArmoredMount friends;
    protected final double speed;
    private final int interval;
    private final double probability;
    private BlockPos spot;

    public WanderGoal(ArmoredMount friends, double speed) {
        // The defaults are one chance in 120 per tick, with no further probability cut.
        this(friends, speed, 120, 1.0D);
    }

    public WanderGoal(ArmoredMount friends, double speed, int interval) {
        this(friends, speed, interval, 1.0D);
    }

    public WanderGoal(ArmoredMount friends, double speed, double probability) {
        this(friends, speed, 120, probability);
    }

    private WanderGoal(ArmoredMount friends, double speed, int interval, double probability) {
        this.friends = friends;
        this.speed = speed;
        this.interval = interval;
        this.probability = probability;
        // Mutex bit 1 stops this goal from running alongside other goals that claim the same bit.
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Any of these states, or a failed roll, skips this tick. interval must be above zero or
        // nextInt throws.
        if (friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null || friends.func_184187_bx() != null
                || RandomHolder.rand.nextInt(interval) != 0 || RandomHolder.rand.nextDouble() >= probability) {
            return false;
        }
        // The destination search runs only after every cheaper check has passed.
        spot = findDestination();
        return spot != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // The walk ends when the path is done, or when the mount sits or gains a target.
        return !friends.getNavigator().isDone() && !friends.isSitting() && friends.getAttackTarget() == null;
    }

    @Override
    public void startExecuting() {
        friends.getNavigator().moveTo(spot, speed);
    }

    @Override
    public void resetTask() {
        friends.getNavigator().stop();
    }

    protected BlockPos findDestination() {
        return findSpot(friends, friends.func_226277_ct_(), friends.func_226278_cu_(), friends.func_226281_cx_(), 10);
    }

    /**
     * A place to stand on at most range blocks from x, y, z: the first ground going down a random
     * column.
     */
    static BlockPos findSpot(ArmoredMount friends, double x, double y, double z, int range) {
        // The casts truncate toward zero, so -0.5 becomes 0 and 3.7 becomes 3.
        BlockPos ground = EntityHelper.getRandomPos((int) x, (int) y, (int) z, friends.field_70170_p, range);
        // One block above the ground that was found, so the mount stands on top of it.
        return new BlockPos(ground.func_177958_n(), ground.func_177956_o() + 1, ground.func_177952_p());
    }
}

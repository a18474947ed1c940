/*
 * Now and then, while the mount is idle, picks the nearest listed block around it and walks there.
 * Once it is within distance plus its own width, it stops and waits. This runs until a 200-tick
 * timer ends or the block is no longer one of the listed ones.
 */
package soltenex;

import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * Now and then the mount walks to the nearest of the given blocks within eight blocks and stays
 * by it, distance blocks off, for up to ten seconds.
 */
public class MoveToBlockGoal extends Goal {
    /**
     * Sets the horizontal reach of the search; vertically it looks only two blocks up and down.
     */
    private static final int RANGE = 8;

    private final ArmoredMount friends;
    private final double speed;
    private final double distance;
    private final List<?> blocks;
    private BlockPos target;
    private int ticks;

    public MoveToBlockGoal(ArmoredMount friends, double speed, double distance, List<?> blocks) {
        this.friends = friends;
        this.speed = speed;
        this.distance = distance;
        this.blocks = blocks;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Even when the mount is idle, a search starts on only about one check in 200.
        if (friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null || RandomHolder.rand.nextInt(200) != 0) {
            return false;
        }
        // Clears the target of the last run, so a search that finds nothing returns false.
        target = null;
        double best = Double.MAX_VALUE;
        BlockPos feet = friends.func_233580_cy_();
        // Scans 17 by 5 by 17 positions, 1445 in all. Only a strictly nearer match replaces the
        // best one, so a tie goes to the first found.
        for (int x = -RANGE; x <= RANGE; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -RANGE; z <= RANGE; z++) {
                    BlockPos pos = feet.func_177982_a(x, y, z);
                    double distSq = EntityHelper.distanceSq(friends, pos);
                    if (distSq < best && blocks.contains(friends.field_70170_p.func_180495_p(pos).func_177230_c())) {
                        best = distSq;
                        target = pos;
                    }
                }
            }
        }
        return target != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // Ends the goal when the timer runs out or the target block has changed to one not in the
        // list.
        return ticks > 0 && blocks.contains(friends.field_70170_p.func_180495_p(target).func_177230_c());
    }

    @Override
    public void startExecuting() {
        // Sets the 200-tick timer, ten seconds at 20 ticks a second.
        ticks = 200;
    }

    @Override
    public void resetTask() {
        target = null;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        ticks--;
        // Adds the mount's width to distance: distance 2 and width 0.6 give a reach of 2.6,
        // checked against a squared distance of 6.76.
        double reach = distance + friends.field_70130_N;
        if (EntityHelper.distanceSq(friends, target) > reach * reach) {
            // Asks for a new path only when the last one is finished, not on every tick.
            if (friends.getNavigator().isDone()) {
                friends.getNavigator().moveTo(target, speed);
            }
        } else {
            friends.getNavigator().stop();
        }
    }
}

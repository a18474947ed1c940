/*
 * Moves a mount to the closest acceptable spot near it. When func_70090_H holds and the mount is
 * not sitting, shouldExecute draws ten spots within ten blocks through WanderGoal.findSpot and
 * keeps the closest one whose block material fails func_76224_d. startExecuting hands that spot to
 * the navigator, the goal lasts until navigation is done, and resetTask stops the navigator.
 */
package soltenex;

import net.minecraft.util.math.BlockPos;

/**
 * A mount in water heads for the nearest dry spot it finds within ten blocks.
 */
public class WaterAvoidGoal extends Goal {
    private final ArmoredMount friends;
    private final double speed;
    private BlockPos spot;

    public WaterAvoidGoal(ArmoredMount friends, double speed) {
        this.friends = friends;
        this.speed = speed;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (!friends.func_70090_H() || friends.isSitting()) {
            return false;
        }
        // Cleared first, so that when none of the ten draws passes, the goal does not start with a
        // spot left over from an earlier run.
        spot = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < 10; i++) {
            BlockPos pos = WanderGoal.findSpot(friends, friends.func_226277_ct_(), friends.func_226278_cu_(), friends.func_226281_cx_(), 10);
            double distSq = EntityHelper.distanceSq(friends, pos);
            if (!friends.field_70170_p.func_180495_p(pos).func_185904_a().func_76224_d() && distSq < best) {
                best = distSq;
                spot = pos;
            }
        }
        return spot != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return !friends.getNavigator().isDone();
    }

    @Override
    public void startExecuting() {
        friends.getNavigator().moveTo(spot, speed);
    }

    @Override
    public void resetTask() {
        friends.getNavigator().stop();
    }
}

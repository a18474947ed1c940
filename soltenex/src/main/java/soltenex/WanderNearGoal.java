package soltenex;

import net.minecraft.util.math.BlockPos;

/**
 * The mount strolls, but only to spots within ten blocks of its home.
 */
public class WanderNearGoal extends WanderGoal {
    public WanderNearGoal(ArmoredMount friends, double speed) {
        super(friends, speed);
    }

    @Override
    protected BlockPos findDestination() {
        BlockPos home = friends.getHomePosition();
        // Without a home, the mount wanders around its own position instead.
        if (home == null) {
            return super.findDestination();
        }
        return findSpot(friends, home.func_177958_n(), home.func_177956_o(), home.func_177952_p(), 10);
    }
}

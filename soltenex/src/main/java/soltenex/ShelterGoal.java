/*
 * A wander goal that starts only when the mount's own spot is not covered, and that accepts only a
 * wander destination isCovered approves.
 */
package soltenex;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * In rain or by day a mount under the open sky walks to a spot with a roof over it.
 */
public class ShelterGoal extends WanderGoal {
    private static final int ROOF_HEIGHT = 8;

    public ShelterGoal(ArmoredMount friends, double speed, double probability) {
        super(friends, speed, probability);
    }

    @Override
    public boolean shouldExecute() {
        World world = friends.field_70170_p;
        return (world.func_72896_J() || world.func_72935_r()) && !isCovered(friends.func_233580_cy_()) && super.shouldExecute();
    }

    @Override
    protected BlockPos findDestination() {
        // Up to ten wander targets are tried; null means none of them was covered.
        for (int i = 0; i < 10; i++) {
            BlockPos spot = super.findDestination();
            if (isCovered(spot)) {
                return spot;
            }
        }
        return null;
    }

    private boolean isCovered(BlockPos pos) {
        // Checks the seven blocks from 2 to ROOF_HEIGHT (8) above pos, so the block directly
        // overhead does not count.
        for (int j = 2; j <= ROOF_HEIGHT; j++) {
            if (friends.field_70170_p.func_180495_p(pos.func_177982_a(0, j, 0)).func_185904_a().func_76230_c()) {
                return true;
            }
        }
        return false;
    }
}

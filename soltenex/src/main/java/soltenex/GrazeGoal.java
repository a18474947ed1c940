/*
 * Runs grazing in three parts: shouldExecute picks a position through findGrass, startExecuting
 * zeroes ticks and paths to the block above it, and updateTask repaths until within reach, then
 * stops, looks at the block and counts ticks. On the fortieth such tick the block is replaced
 * through func_180501_a with flag 2 and func_70691_i(1.0F) is called; shouldContinueExecuting then
 * ends the goal.
 */
package soltenex;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

/**
 * A hungry mount grazes: it walks at speed to grass within four blocks, eats it for two seconds,
 * leaving dirt, and heals a point.
 */
public class GrazeGoal extends Goal {
    private static final int EAT_TICKS = 40;

    protected final ArmoredMount friends;
    private final float speed;
    private BlockPos grass;
    private int ticks;

    public GrazeGoal(ArmoredMount friends, float speed) {
        this.friends = friends;
        this.speed = speed;
        // 7 sets all three bits, so moving, looking and jumping goals of the same selector wait
        // while this one runs.
        setMutexBits(7);
    }

    @Override
    public boolean shouldExecute() {
        // nextInt(200) != 0 lets only about one call in 200 go on to the search.
        if (friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null
                || friends.func_110143_aJ() >= friends.func_110138_aP() || RandomHolder.rand.nextInt(200) != 0) {
            return false;
        }
        grass = findGrass();
        return grass != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return ticks < EAT_TICKS && friends.field_70170_p.func_180495_p(grass).func_177230_c() == Blocks.field_196658_i
                && (EntityHelper.distanceSq(friends, grass.func_177984_a()) <= 2.0D || !friends.getNavigator().isDone());
    }

    @Override
    public void startExecuting() {
        ticks = 0;
        friends.getNavigator().moveTo(grass.func_177984_a(), speed);
    }

    @Override
    public void resetTask() {
        grass = null;
    }

    @Override
    public void updateTask() {
        if (EntityHelper.distanceSq(friends, grass.func_177984_a()) > 2.0D) {
            if (friends.getNavigator().isDone()) {
                friends.getNavigator().moveTo(grass.func_177984_a(), speed);
            }
            return;
        }
        friends.getNavigator().stop();
        friends.lookControl.lookAt(grass.func_177958_n() + 0.5D, grass.func_177956_o() + 1.0D, grass.func_177952_p() + 0.5D, 10.0F, 40.0F);
        if (++ticks == EAT_TICKS) {
            friends.field_70170_p.func_180501_a(grass, Blocks.field_150346_d.func_176223_P(), 2);
            friends.func_70691_i(1.0F);
        }
    }

    private BlockPos findGrass() {
        BlockPos feet = friends.func_233580_cy_();
        for (int i = 0; i < 16; i++) {
            // x and z offsets run from -4 to 4 and y is one or two below the feet, tried 16 times
            // before giving up with null.
            BlockPos pos = feet.func_177982_a(RandomHolder.rand.nextInt(9) - 4, -1 - RandomHolder.rand.nextInt(2), RandomHolder.rand.nextInt(9) - 4);
            if (friends.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196658_i
                    && !friends.field_70170_p.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c()) {
                return pos;
            }
        }
        return null;
    }
}

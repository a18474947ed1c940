/*
 * Movement task for a PetBase that picks a target block in shouldExecute and then walks there. The
 * target is the nearest water block when fire avoidance applies, and otherwise a position from
 * EntityHelper.findSafePos. startExecuting sets a pose, turns off the pet's own movement and
 * starts the path. The task runs until the navigator's path finishes, and resetTask turns movement
 * back on. The navigator field is shared with findNearbyPos, which reads it during the scan.
 */
package soltenex;

import net.minecraft.util.math.BlockPos;

public final class FollowOwnerTask extends AiTaskBase {
    private PetBase friends;
    private boolean teleportAllowed, avoidFire;
    private double targetX = 0, targetY = 0, targetZ = 0, speed;
    private WorldContext navigator;

    public FollowOwnerTask(PetBase friends, double speed, boolean teleportAllowed, boolean avoidFire) {
        this.friends = friends;
        this.teleportAllowed = teleportAllowed;
        this.avoidFire = avoidFire;
        this.speed = speed;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // The task can start in two ways. The first is a check every fifth tick that needs level
        // below 2 or mode other than 2, a finished path and no target. The second is
        // teleportAllowed with a non-null func_70643_av, which skips the tick gate.
        if ((friends.tickCounter % 5 == 0 && (friends.getLevel() < 2 || friends.getMode() != 2) && friends.getNavigator().isPathFinished() && friends.getTarget() == null) || (teleportAllowed && friends.func_70643_av() != null)) {
            boolean avoidingFire = avoidFire && friends.func_70027_ad();
            // Passing the gate alone is not enough: the pet must also be avoiding fire, need help,
            // or meet the teleport case.
            if (avoidingFire || friends.needsHelp() || (teleportAllowed && friends.func_70643_av() != null)) {
                // This must be assigned before findNearbyPos runs, because isWater reads it.
                navigator = EntityHelper.asProvider(friends);
                BlockPos val = null;
                if (avoidingFire) {
                    val = findNearbyPos(12, 6);
                }
                if (val == null) {
                    // Used when fire avoidance is off or no water block lies in the scanned box.
                    val = EntityHelper.findSafePos(friends, 8);
                }
                // Adding 0.5 aims at the block centre in X and Z, so block x 10 gives 10.5. Y
                // stays at the block's base.
                targetX = val.func_177958_n() + 0.5;
                targetY = val.func_177956_o();
                targetZ = val.func_177952_p() + 0.5;
                return true;
            }
        }
        return false;
    }

    @Override
    public void startExecuting() {
        int state = 3;
        // A health fraction of 0.6 or lower selects pose 0; anything above selects pose 3.
        if (friends.getHealthFraction() <= 0.6f) {
            state = 0;
        }
        friends.setPoseState(state);
        friends.setMoveEnabled(false);
        friends.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, speed);
    }

    @Override
    public boolean shouldContinueExecuting() {
        return !friends.getNavigator().isPathFinished();
    }

    @Override
    public void resetTask() {
        friends.setMoveEnabled(true);
    }

    /**
     * Scans a box of (width+1)×(height+1)×(width+1) blocks around the pet and returns the closest
     * water block, or null if none. With 12 and 6 the offsets run from -6 to +6 horizontally and
     * from -3 to +3 vertically.
     */
    private BlockPos findNearbyPos(int width, int height) {
        int baseX = (int) friends.field_70165_t - width / 2;
        int baseY = (int) friends.field_70163_u - height / 2;
        int baseZ = (int) friends.field_70161_v - width / 2;
        double bestDist = Double.MAX_VALUE;
        BlockPos.MutableBlockPos bestPos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos tempPos = new BlockPos.MutableBlockPos();
        boolean foundPos = false;
        for (int i = width; i >= 0; --i) {
            for (int j = height; j >= 0; --j) {
                for (int k = width; k >= 0; --k) {
                    tempPos.func_181079_c(baseX + i, baseY + j, baseZ + k);
                    if (EntityHelper.isWater(navigator, tempPos)) {
                        double newDist = EntityHelper.getDistanceSq(friends, tempPos);
                        // Because the test is <=, a tie goes to the position visited later, and
                        // the loops count down, so that means smaller offsets.
                        if (newDist <= bestDist) {
                            foundPos = true;
                            bestDist = newDist;
                            bestPos.func_181079_c(baseX + i, baseY + j, baseZ + k);
                        }
                    }
                }
            }
        }
        if (foundPos) {
            return bestPos;
        }
        return null;
    }
}

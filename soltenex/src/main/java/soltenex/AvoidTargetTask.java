/*
 * Moves the entity toward its leader whenever the leader is farther than a set distance.
 * shouldExecute reads the leader only every 60 ticks and stores it in target; updateTask and
 * shouldContinueExecuting reuse it until the task ends. canAvoidTarget is the one check for both
 * starting and continuing the task.
 */
package soltenex;

import net.minecraft.entity.EntityLivingBase;

public final class AvoidTargetTask extends AiTaskBase {
    private FriendEntity friends;
    private EntityLivingBase target;
    private double speed;
    private double avoidDistanceSq;

    public AvoidTargetTask(FriendEntity friends, double speed, double avoidDistance) {
        this.friends = friends;
        this.speed = speed;
        // The distance is kept squared so it can be compared directly with distanceSq without a
        // square root; for example, avoidDistance 6 becomes 36.
        this.avoidDistanceSq = avoidDistance * avoidDistance;
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        // only re-check every 60 ticks
        if (this.friends.aiTick % 60 <= 1) {
            // target is refreshed only here, so a new leader chosen while the task is running is
            // not seen until the task stops and starts again.
            this.target = this.friends.getLeader();
            return this.canAvoidTarget();
        }

        return false;
    }

    private boolean canAvoidTarget() {
        if (!this.friends.isSitting() && !this.friends.isSleeping() && !this.friends.isBusy()) {
            if (this.friends.getFollowMode() > 0 && EntityHelper.isValidTarget(this.target)) {
                // Casting truncates toward zero, so a negative coordinate such as -3.7 becomes -3,
                // not the floor value -4.
                int x = (int)this.target.field_70165_t;
                int y = (int)this.target.field_70163_u;
                int z = (int)this.target.field_70161_v;

                if (this.friends.canReach(x, y, z)) {
                    // A stopped status clears the leader, so later checks see no valid target
                    // until a leader is set again.
                    if (this.friends.getStatus().stopped) {
                        this.friends.setLeader(null);
                        return false;
                    } else {
                        double distanceSq = EntityHelper.distanceSq(this.friends, this.target);

                        // Follow mode 4 ignores avoidDistance and uses a fixed squared threshold
                        // of 2.5 (about 1.58 blocks), so the entity stays much closer.
                        if (this.friends.getFollowMode() == 4 && distanceSq > 2.5D) {
                            return true;
                        } else {
                            return distanceSq > this.avoidDistanceSq;
                        }
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public void startExecuting() {
    }

    @Override
    public void updateTask() {
        this.friends.lookHelper.setLookTarget(this.target, 8.0F, 8.0F);
        ManagerType manager = this.friends.getNavigator();
        this.friends.setPathTimeout(20000);
        // A new path toward a spot near the target is requested on every tick, so the entity
        // follows a moving leader.
        manager.moveTo(this.friends.getPositionNear(this.target), this.speed);
    }

    @Override
    public boolean shouldContinueExecuting() {
        return this.canAvoidTarget();
    }

    @Override
    public void resetTask() {
    }
}

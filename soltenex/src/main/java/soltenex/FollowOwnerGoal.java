package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * A tamed mount follows its owner: it sets off when the owner is more than 10 blocks away and
 * stops within 3, unless it sits, sleeps or is ridden.
 */
public class FollowOwnerGoal extends Goal {
    private final ArmoredMount friends;
    private final double speed;
    private LivingEntity owner;
    private int repathTicks;

    public FollowOwnerGoal(ArmoredMount friends, double speed) {
        this.friends = friends;
        this.speed = speed;
        // Mask 3 holds bits 1 and 2, so this goal excludes goals holding either bit.
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity entity = friends.getOwner();
        // 100 and 9 are squared, so the goal starts beyond 10 blocks and stops within 3. The gap
        // keeps it from switching on and off at a single distance.
        if (!friends.isTamed() || !EntityHelper.isValidTarget(entity) || !canFollow() || EntityHelper.distanceSq(friends, entity) <= 100.0D) {
            return false;
        }
        // The owner is cached, so continue checks test this same entity.
        owner = entity;
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return EntityHelper.isValidTarget(owner) && canFollow() && EntityHelper.distanceSq(friends, owner) > 9.0D;
    }

    @Override
    public void startExecuting() {
        repathTicks = 0;
    }

    @Override
    public void resetTask() {
        owner = null;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        friends.lookControl.lookAt(owner, 10.0F, 40.0F);
        // A new path every ten ticks follows an owner on the move.
        if (--repathTicks <= 0) {
            repathTicks = 10;
            friends.getNavigator().moveTo(owner, speed);
        }
    }

    private boolean canFollow() {
        // Start and continue share this check, so sitting mid-follow stops the goal at the next
        // check.
        return !friends.isSitting() && !friends.func_70608_bn() && friends.func_184187_bx() == null;
    }
}

/*
 * Goal that sends an ArmoredMount toward its owner once the owner has moved beyond a set distance
 * while staying within the mount's range. shouldExecute polls only on two ticks per interval.
 * shouldContinueExecuting repeats the same checks on every call, so the goal ends once the owner
 * is close again or any check fails. startExecuting aims the mount's look, sets its pounce timer
 * and starts navigation to the owner's block.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

public final class PounceGoal extends Goal
{
    private double distance;
    private double squaredRange;
    private LivingEntity target;
    private ArmoredMount friends;
    private int interval;

    public PounceGoal(ArmoredMount entity, double distance, double range)
    {
        this(entity, distance, range, 60);
    }

    public PounceGoal(ArmoredMount entity, double distance, double range, int interval)
    {
        this.friends = entity;
        this.interval = interval;
        this.distance = distance;
        // Stored squared so it compares directly with distanceSq: a range of 3 gives 9.
        this.squaredRange = range * range;
        setMutexBits(5);
    }

    @Override
    public boolean shouldExecute()
    {
        // only checked on two ticks out of every interval, 60 unless given
        if (friends.tickCount % interval <= 1)
        {
            // With interval 60, ticks 0, 1, 60, 61, 120 and so on pass. An interval of 1 or 2
            // passes on every tick.
            target = friends.getOwner();
            return canStartPounce();
        }

        return false;
    }
    
    private boolean canStartPounce()
    {
        if (friends.isSitting() || friends.hasPassenger() || friends.func_70608_bn())
        {
            return false;
        }

        else if (friends.getVariant() <= 0)
        {
            // Variants of 0 or below never pounce.
            return false;
        }

        else if (!EntityHelper.isValidTarget(target))
        {
            return false;
        }

        // The cast truncates toward zero, so a coordinate of -0.7 becomes 0, not -1.
        int x = (int)target.func_226277_ct_();
        int y = (int)target.func_226278_cu_();
        int z = (int)target.func_226281_cx_();

        if (friends.isWithinRange(x, y, z))
        {
            if (ModState.config.disablePounce)
            {
                // With pouncing disabled by config, the mount's target is also cleared whenever
                // the owner is in range.
                friends.setTarget(null);
                return false;
            }

            double distanceSq = EntityHelper.distanceSq(friends, target);

            // Variant 4 uses a fixed squared threshold of 2.5 instead of squaredRange. With a
            // range of 3, a distanceSq of 5 starts a pounce for variant 4 but not for other
            // variants.
            if (friends.getVariant() == 4 && distanceSq > 2.5)
            {
                return true;
            }
            else if (distanceSq > squaredRange)
            {
                return true;
            }
        }

        return false;
    }
    
    @Override
    public void resetTask() {}

    @Override
    public void startExecuting()
    {
        friends.lookControl.lookAt(target, 8.0F, 8.0F);
        GroundNavigator navigator = friends.getNavigator();
        friends.setPounceTimer(20000);
        // The constructor's distance is passed as the second argument of moveTo.
        navigator.moveTo(friends.getBlockPosOf(target), distance);
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return canStartPounce();
    }

    @Override
    public void updateTask() {}
}

/*
 * Goal that walks an ArmoredMount to its owner and makes it eat once it is within reach. kTick is
 * shared: startExecuting zeroes it and continueExecuting counts it up to maxTicks. Eating or
 * timing out leaves kTick at or above maxTicks, and shouldExecute then drains it by 40 per poll as
 * a cooldown.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public final class FeedTargetGoal extends Goal
{
    private final ArmoredMount friends;
    private double speed;
    private int kRate, kTick, maxTicks = 200;
    private ItemStack foodStack;
    private boolean kDone = false;
    
    public FeedTargetGoal(ArmoredMount passed)
    {
        this(passed, 1.55, 20);
    }

    public FeedTargetGoal(ArmoredMount passed, int actionRate)
    {
        this(passed, 1.55, actionRate);
    }

    public FeedTargetGoal(ArmoredMount passed, double moveSpeed, int actionRate)
    {
        // Clamped to 1 so that the modulo in shouldExecute never divides by zero.
        if(actionRate < 1) actionRate = 1;
        
        friends = passed;
        speed = moveSpeed;
        kRate = actionRate;
        
        this.setMutexBits(1 | 4);
    }

    @Override
    public boolean shouldExecute()
    {
        if (friends.tickCount % kRate == 0)
        {
            if(kTick > 0)
            {
                // From 200, the cooldown takes five qualifying polls to reach 0, and only a sixth
                // poll can start the goal.
                kTick -= 40;
            }
            else if (friends.getControllingEntity() == null // not ridden by player
                    && !friends.isSitting() && !friends.isBusy()) 
            {
                return !friends.findFoodStack().func_190926_b();
            }
        }
        return false;
    }

    @Override
    public boolean continueExecuting()
    {
        // The post-increment compares before counting, so a timeout ends with kTick one above
        // maxTicks.
        return !kDone && kTick++ < maxTicks;
    }

    @Override
    public void startExecuting()
    {
        kDone = false;
        kTick = 0;
        friends.setSitting(false);
    }
    
    @Override
    public void resetTask()
    {
    }

    @Override
    public void tick()
    {
        LivingEntity targetPlayer = friends.getOwner();
        if (!EntityHelper.isValidTarget(targetPlayer))
            return;
        // A squared distance of 2.4 is a reach of about 1.55 blocks.
        if(EntityHelper.distanceSq(friends, targetPlayer) > 2.4)
        {
            friends.setEatDelay(20000);
            friends.moveControl.moveTowards(targetPlayer, speed);
        }
        else if(!kDone)
        {
            kDone = true;
            // Setting kTick to maxTicks after eating gives a cooldown, as a timeout of the goal
            // does.
            kTick = maxTicks;
            
            // The food stack is looked up again here rather than reused from shouldExecute.
            friends.eatItem(friends.findFoodStack());
        }
    }
}

/*
 * Lets a grounded mob pounce at its attack target now and then. shouldExecute stores the target
 * and checks ground contact, target validity, a distance window and a one-in-five roll, then
 * leaves the final decision to the mob's own doPounce. While the goal runs, updateTask pushes
 * horizontal motion toward the stored target and replaces vertical motion with jumpStrength.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

public class PounceAtTargetGoal extends Goal
{
    public Mob mob;
    public LivingEntity target;
    public float jumpStrength;

    public PounceAtTargetGoal(Mob mobIn, float jumpStrengthIn)
    {
        this.mob = mobIn;
        this.jumpStrength = jumpStrengthIn;
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute()
    {
        if (this.mob.onGround)
        {
            this.target = this.mob.getAttackTarget();
            if (EntityHelper.isValidTarget(target))
            {
                double distanceSq = EntityHelper.distanceSq(mob, this.target);
                // Both bounds are inclusive, and nextInt(5) == 0 lets about one in five eligible
                // checks go on to doPounce.
                if (distanceSq >= 4 && distanceSq <= 16 && RandomHolder.rand.nextInt(5) == 0)
                    return mob.doPounce(target);
            }
        }
        return false;
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return this.mob.func_233570_aj_() && EntityHelper.isValidTarget(target);
    }

    @Override
    public void updateTask()
    {
        double pounceX = this.target.func_226277_ct_() - this.mob.posX;
        double pounceZ = this.target.func_226281_cx_() - this.mob.posZ;
        double distance = Math.sqrt(pounceX * pounceX + pounceZ * pounceZ);
        double mx = this.mob.motionX;
        double my = this.mob.motionY;
        double mz = this.mob.motionZ;

        // Steering is skipped when the mob is almost straight above or below the target, because
        // dividing by a near-zero distance would blow up the direction.
        if (distance >= 0.0001D)
        {
            // Example: a target offset of 3 in x and 4 in z gives a distance of 5, so mx gains 0.6
            // × 0.4 = 0.24 plus a fifth of its old value.
            mx += pounceX / distance * 0.5D * 0.8D + mx * 0.2D;
            mz += pounceZ / distance * 0.5D * 0.8D + mz * 0.2D;
        }

        // Vertical speed is overwritten rather than added to.
        my = this.jumpStrength;
        this.mob.motionX = mx;
        this.mob.motionY = my;
        this.mob.motionZ = mz;
    }
}

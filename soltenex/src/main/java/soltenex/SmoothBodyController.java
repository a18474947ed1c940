/*
 * Each call updates three angles of the wrapped Mob: field_70177_z, field_70761_aq and
 * field_70759_as. Locked mobs copy field_70759_as into the other two. Moving mobs copy
 * field_70177_z into field_70761_aq and keep field_70759_as within 75 degrees of it. A still mob
 * whose first passenger is not a MobEntity pulls field_70761_aq toward field_70759_as, and pulls
 * it more tightly the longer an idle head holds steady.
 */
package soltenex;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.util.math.MathHelper;

/**
 * Body controller that turns the body gradually toward the head while the mob stands still.
 */
public class SmoothBodyController extends BodyController
{
    private final Mob mob;
    /**
     * Counts consecutive idle ticks with the head within 15 degrees of lastHeadYaw; it resets on
     * movement or on a larger head turn.
     */
    private int ticksStill;
    private float lastHeadYaw;

    public SmoothBodyController(Mob mob)
    {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void func_75664_a()
    {
    	if (mob.isLocked)
        {
            mob.field_70177_z = mob.field_70759_as;
            mob.field_70761_aq = mob.field_70177_z;
        }
    	else
    	{
	        double dx = mob.posX - mob.field_70169_q;
	        double dz = mob.posZ - mob.field_70166_s;
	
	        // Squared horizontal offset from field_70169_q and field_70166_s; the threshold equals
	        // 0.0005 squared.
	        if (dx * dx + dz * dz > 2.500000277905201E-7D)
	        {
	            mob.field_70761_aq = mob.field_70177_z;
	            mob.field_70759_as = this.smoothAngle(mob.field_70761_aq, mob.field_70759_as, 75F);
	            this.lastHeadYaw = mob.field_70759_as;
	            this.ticksStill = 0;
	        }
	        else
	        {
	            float maxRotationStep = 75F;
	
	            if (mob.func_184188_bt().isEmpty() || !(mob.func_184188_bt().get(0) instanceof MobEntity))
	            {
	                if (mob.isIdle())
	                {
	                    if (Math.abs(mob.field_70759_as - this.lastHeadYaw) > 15F)
	                    {
	                        this.ticksStill = 0;
	                        this.lastHeadYaw = mob.field_70759_as;
	                    }
	                    else
	                    {
	                        this.ticksStill++;
	
	                        if (this.ticksStill > 5)
	                        {
	                            // The step is the largest gap smoothAngle leaves between body and
	                            // head. At 6 ticks it is 1.4 times 75, or 105; at 10 it is 75; at
	                            // 15 it is 37.5; from 20 on it is 0, so field_70761_aq matches
	                            // field_70759_as.
	                            maxRotationStep = Math.max(1F - (this.ticksStill - 10) / 10F, 0F) * 75F;
	                        }
	                    }
	                }
	
	                mob.field_70761_aq = this.smoothAngle(mob.field_70759_as, mob.field_70761_aq, maxRotationStep);
	                mob.field_70177_z = mob.field_70761_aq;
	            }
	        }
    	}
    }

    private float smoothAngle(float from, float to, float rotationSpeedMax)
    {
        // If the wrapped gap fits within rotationSpeedMax, the result is to itself; otherwise it
        // is from moved by the limit toward to, for example from 100, to 0 and a limit of 75 give
        // 25.
        float delta = MathHelper.func_76142_g(from - to);

        if (delta < -rotationSpeedMax)
        {
            delta = -rotationSpeedMax;
        }

        if (delta >= rotationSpeedMax)
        {
            delta = rotationSpeedMax;
        }

        return from - delta;
    }
}

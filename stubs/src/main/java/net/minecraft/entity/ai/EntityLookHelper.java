// Stand-in for the game: turns a mob's head toward a point it was told to look at (1.12 name;
// LookController extends it).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class EntityLookHelper {
    private final EntityLiving mob;
    private float deltaLookYaw;
    private float deltaLookPitch;
    private boolean isLooking;
    private double posX, posY, posZ;

    public EntityLookHelper(EntityLiving mob) {
        this.mob = mob;
    }

    /** Looks at the entity's eyes (a living one) or its middle. */
    public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
        double y = entity instanceof LivingEntity ? entity.field_70163_u + entity.func_70047_e() : (entity.func_174813_aQ().field_72338_b + entity.func_174813_aQ().field_72337_e) / 2.0D;
        func_75650_a(entity.field_70165_t, y, entity.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x;
        posY = y;
        posZ = z;
        deltaLookYaw = deltaYaw;
        deltaLookPitch = deltaPitch;
        isLooking = true;
    }

    /** Turns the head by at most the given steps toward the point, or back toward the body. */
    public void func_75649_a() {
        // Unlike the game, the head is not held within 75 degrees of the body while the mob
        // follows a path.
        mob.field_70125_A = 0.0F;
        if (isLooking) {
            isLooking = false;
            double dx = posX - mob.field_70165_t, dy = posY - (mob.field_70163_u + mob.func_70047_e()), dz = posZ - mob.field_70161_v;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            float pitch = (float) -(MathHelper.func_181159_b(dy, horizontal) * (180.0D / Math.PI));
            mob.field_70125_A = turn(mob.field_70125_A, pitch, deltaLookPitch);
            mob.field_70759_as = turn(mob.field_70759_as, yaw, deltaLookYaw);
        } else {
            mob.field_70759_as = turn(mob.field_70759_as, mob.field_70761_aq, 10.0F);
        }
    }

    private static float turn(float from, float to, float maxStep) {
        float diff = MathHelper.func_76142_g(to - from);
        return from + MathHelper.func_76131_a(diff, -maxStep, maxStep);
    }

    public boolean func_180424_b() {
        return isLooking;
    }

    public double func_180423_e() {
        return posX;
    }

    public double func_180422_f() {
        return posY;
    }

    public double func_180421_g() {
        return posZ;
    }
}

// Stand-in for the game: walks a mob toward the point it was told to move to: turns it (at most
// 90 degrees a tick), sets its walking speed, and jumps when the point is a block up.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.MathHelper;

public class MovementController {
    protected final MobEntity field_75648_a;
    protected double field_75646_b, field_75647_c, field_75644_d;
    protected double field_75645_e;
    private boolean moving;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        field_75645_e = speed;
        moving = true;
    }

    /** Applies the last order once; without a new order the mob stops walking. */
    public void func_75641_c() {
        MobEntity mob = field_75648_a;
        if (!moving) {
            mob.func_191989_p(0.0F);
            return;
        }
        moving = false;
        double dx = field_75646_b - mob.field_70165_t, dy = field_75647_c - mob.field_70163_u, dz = field_75644_d - mob.field_70161_v;
        double horizontal = dx * dx + dz * dz;
        if (horizontal + dy * dy < 2.5E-7D) {
            mob.func_191989_p(0.0F);
            return;
        }
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        mob.field_70177_z = mob.field_70177_z + MathHelper.func_76131_a(MathHelper.func_76142_g(yaw - mob.field_70177_z), -90.0F, 90.0F);
        float speed = (float) (field_75645_e * mob.func_233637_b_(Attributes.field_233821_d_));
        mob.func_70659_e(speed);
        mob.func_191989_p(speed);
        if (dy > mob.field_70138_W && horizontal < Math.max(1.0D, mob.field_70130_N)) {
            mob.func_70683_ar().func_75660_a();
        }
    }
}

// Stand-in for the game: turns a mob's body: with the walking direction while it moves, otherwise
// keeping it within 75 degrees of where the head looks.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class BodyController {
    private final MobEntity mob;

    public BodyController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75664_a() {
        double dx = mob.field_70165_t - mob.field_70169_q, dz = mob.field_70161_v - mob.field_70166_s;
        if (dx * dx + dz * dz > 2.5E-7D) {
            mob.field_70761_aq = mob.field_70177_z;
            mob.field_70759_as = mob.field_70761_aq + MathHelper.func_76131_a(MathHelper.func_76142_g(mob.field_70759_as - mob.field_70761_aq), -75.0F, 75.0F);
        } else {
            float diff = MathHelper.func_76142_g(mob.field_70759_as - mob.field_70761_aq);
            if (Math.abs(diff) > 75.0F) {
                mob.field_70761_aq = mob.field_70759_as - Math.signum(diff) * 75.0F;
            }
        }
    }
}

// Stand-in for the game: now and then a mob picks the nearest living entity of a kind within its
// follow range as its attack target, and keeps it while it lives and stays in range.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final MobEntity field_75299_d;
    protected final Class<T> field_75307_b;
    protected LivingEntity field_75309_a;

    /** The class may be an interface the targets implement; the stand-in does not check sight. */
    public NearestAttackableTargetGoal(MobEntity goalOwner, Class<T> targetClass, boolean checkSight) {
        this.field_75299_d = goalOwner;
        this.field_75307_b = targetClass;
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        MobEntity mob = field_75299_d;
        if (mob.func_70681_au().nextInt(10) != 0) {
            return false;
        }
        double range = mob.func_233637_b_(Attributes.field_233819_b_);
        List<Entity> near = mob.field_70170_p.func_175674_a(mob, mob.func_174813_aQ().func_72314_b(range, 4.0D, range),
                e -> field_75307_b.isInstance(e) && e instanceof LivingEntity && e.func_70089_S());
        field_75309_a = null;
        double best = range * range;
        for (Entity e : near) {
            double d = mob.func_70068_e(e);
            if (d <= best) {
                best = d;
                field_75309_a = (LivingEntity) e;
            }
        }
        return field_75309_a != null;
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        double range = field_75299_d.func_233637_b_(Attributes.field_233819_b_);
        // The game also drops a target that is on the mob's team or is a player who cannot be
        // hurt, but this stub keeps it.
        return target != null && target.func_70089_S() && field_75299_d.func_70068_e(target) <= range * range;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_75309_a = null;
    }
}

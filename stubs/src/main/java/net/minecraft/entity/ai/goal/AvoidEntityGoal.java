// Stand-in for the game: a mob runs from the nearest entity of a kind that comes within the avoid
// distance, to a spot farther from it, fast while the entity is within 7 blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;

/**
 * The start check fixes the threat and the flee spot; the start call and each tick send the mob
 * there again, and the goal ends when navigation has no path.
 */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final MobEntity field_75380_a;
    private final double farSpeed;
    private final double nearSpeed;
    protected Entity field_75376_d;
    protected final float field_75377_e;
    protected final Class<T> field_75381_h;
    private BlockPos fleeTo;

    /** The class may be an interface the entities to avoid implement. */
    public AvoidEntityGoal(MobEntity entity, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this.field_75380_a = entity;
        this.field_75381_h = classToAvoid;
        this.field_75377_e = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        MobEntity mob = field_75380_a;
        // Only class and liveness filter here; the game also requires line of sight and skips
        // creative and spectator players.
        List<Entity> near = mob.field_70170_p.func_175674_a(mob, mob.func_174813_aQ().func_72314_b(field_75377_e, 3.0D, field_75377_e),
                e -> field_75381_h.isInstance(e) && e.func_70089_S());
        field_75376_d = null;
        double best = field_75377_e * field_75377_e;
        for (Entity e : near) {
            double d = mob.func_70068_e(e);
            if (d <= best) {
                best = d;
                field_75376_d = e;
            }
        }
        if (field_75376_d == null) {
            return false;
        }
        fleeTo = spotAwayFrom(field_75376_d);
        // Unlike the game, which only builds a path in this check, the stub already sets the mob
        // moving here.
        return fleeTo != null && mob.func_70661_as().func_75492_a(fleeTo.func_177958_n() + 0.5D, fleeTo.func_177956_o(), fleeTo.func_177952_p() + 0.5D, farSpeed);
    }

    /** A random spot up to 16 blocks off, away from the entity and farther from it than the mob is. */
    private BlockPos spotAwayFrom(Entity threat) {
        MobEntity mob = field_75380_a;
        double awayX = mob.field_70165_t - threat.field_70165_t, awayZ = mob.field_70161_v - threat.field_70161_v;
        double here = mob.func_70068_e(threat);
        for (int i = 0; i < 10; i++) {
            int dx = mob.func_70681_au().nextInt(33) - 16, dy = mob.func_70681_au().nextInt(15) - 7, dz = mob.func_70681_au().nextInt(33) - 16;
            if (dx * awayX + dz * awayZ <= 0.0D) {
                continue;
            }
            double x = mob.field_70165_t + dx, z = mob.field_70161_v + dz, y = mob.field_70163_u + dy;
            double tx = x - threat.field_70165_t, ty = y - threat.field_70163_u, tz = z - threat.field_70161_v;
            if (tx * tx + ty * ty + tz * tz > here) {
                return new BlockPos(x, y, z);
            }
        }
        return null;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75380_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75380_a.func_70661_as().func_75492_a(fleeTo.func_177958_n() + 0.5D, fleeTo.func_177956_o(), fleeTo.func_177952_p() + 0.5D, farSpeed);
    }

    @Override
    public void func_75251_c() {
        field_75376_d = null;
    }

    @Override
    public void func_75246_d() {
        double speed = field_75380_a.func_70068_e(field_75376_d) < 49.0D ? nearSpeed : farSpeed;
        field_75380_a.func_70661_as().func_75492_a(fleeTo.func_177958_n() + 0.5D, fleeTo.func_177956_o(), fleeTo.func_177952_p() + 0.5D, speed);
    }
}

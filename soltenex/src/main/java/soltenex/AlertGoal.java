/*
 * Replaces only the listener search of AmbientSoundGoal, so the inherited timing and call count
 * stay the same while the calls go to a monster instead of a player.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.SoundEvent;

/**
 * The mount gives the alarm: it turns to the nearest monster within range and calls.
 */
public class AlertGoal extends AmbientSoundGoal {
    public AlertGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        super(friends, tamedOnly, range, volume, sound, calls);
    }

    @Override
    protected LivingEntity findListener() {
        // The search box is widened by range sideways but only half of range up and down, and it
        // keeps IMob entities that pass isValidTarget.
        List<LivingEntity> monsters = friends.field_70170_p.func_175647_a(LivingEntity.class,
                friends.func_174813_aQ().func_72314_b(range, range / 2.0D, range), e -> e instanceof IMob && EntityHelper.isValidTarget(e));
        LivingEntity nearest = null;
        // Starting at range squared and comparing with <= keeps a monster exactly at range, and a
        // tie goes to the later one in the list.
        double best = range * range;
        for (LivingEntity monster : monsters) {
            double distSq = EntityHelper.distanceSq(friends, monster);
            if (distSq <= best) {
                best = distSq;
                nearest = monster;
            }
        }
        return nearest;
    }
}

/*
 * The goal picks a target in shouldExecute and keeps it in watched. startExecuting sets a tick
 * countdown, and updateTask turns the mount toward the target and counts down. The goal stops when
 * the countdown ends, the target is no longer valid, or it moves out of range; resetTask then
 * drops the reference.
 */
package soltenex;

import net.minecraft.entity.Entity;

/**
 * Now and then (chance per tick) the mount looks at the nearest entity of a kind within range,
 * for two to four seconds.
 */
public class LookAtGoal extends Goal {
    protected final ArmoredMount friends;
    private final Class<?> watchedClass;
    private final float range;
    private final float chance;
    private Entity watched;
    private int ticks;

    public LookAtGoal(ArmoredMount friends, Class<?> watchedClass, float range) {
        // With 0.02, a start is possible on about one check in fifty.
        this(friends, watchedClass, range, 0.02F);
    }

    public LookAtGoal(ArmoredMount friends, Class<?> watchedClass, float range, float chance) {
        this.friends = friends;
        this.watchedClass = watchedClass;
        this.range = range;
        this.chance = chance;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        // A mount for which func_70608_bn is true never starts.
        if (friends.func_70608_bn() || RandomHolder.rand.nextFloat() >= chance) {
            return false;
        }
        watched = null;
        // The search box reaches range sideways but the squared-distance test is round. For
        // example, with range 8 the limit is 64, so an entity 8 across and 4 along (80) is
        // skipped. Because the test is <=, a tie goes to the entity found later.
        double best = range * range;
        for (Entity entity : friends.field_70170_p.func_175674_a(friends, friends.func_174813_aQ().func_72314_b(range, 3.0D, range), watchedClass::isInstance)) {
            double distSq = EntityHelper.distanceSq(friends, entity);
            if (distSq <= best) {
                best = distSq;
                watched = entity;
            }
        }
        return watched != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return ticks > 0 && EntityHelper.isValidTarget(watched) && EntityHelper.distanceSq(friends, watched) <= range * range;
    }

    @Override
    public void startExecuting() {
        // Gives 40 to 79 ticks, two to just under four seconds at 20 ticks a second.
        ticks = 40 + RandomHolder.rand.nextInt(40);
    }

    @Override
    public void resetTask() {
        watched = null;
    }

    @Override
    public void updateTask() {
        friends.lookControl.lookAt(watched, 10.0F, 40.0F);
        ticks--;
    }
}

/*
 * shouldExecute picks a listener, and startExecuting loads the call count. updateTask spends that
 * count, and shouldContinueExecuting ends the run once it is spent or the listener is no longer a
 * valid target. Subclasses change only findListener.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvent;

/**
 * Now and then the mount calls to someone near: it turns to them and makes its sound, calls times,
 * ten ticks apart. With tamedOnly it calls only once tamed; the listener is the nearest player
 * within range.
 */
public class AmbientSoundGoal extends Goal {
    protected final ArmoredMount friends;
    private final boolean tamedOnly;
    protected final double range;
    private final float volume;
    private final SoundEvent sound;
    private final int calls;
    private LivingEntity listener;
    private int remaining;
    private int delay;

    public AmbientSoundGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        this.friends = friends;
        this.tamedOnly = tamedOnly;
        this.range = range;
        this.volume = volume;
        this.sound = sound;
        this.calls = calls;
        // ApproachGoal passes 3, which shares the bit 2 set here.
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        // The cheap checks run before the search; nextInt(200) != 0 lets about one attempt in 200
        // go on to look for a listener.
        if ((tamedOnly && !friends.isTamed()) || friends.func_70608_bn() || RandomHolder.rand.nextInt(200) != 0) {
            return false;
        }
        listener = findListener();
        return listener != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return remaining > 0 && EntityHelper.isValidTarget(listener);
    }

    @Override
    public void startExecuting() {
        remaining = calls;
        // A delay of 0 makes the first updateTask call at once, because --delay gives -1.
        delay = 0;
    }

    @Override
    public void updateTask() {
        friends.lookControl.lookAt(listener, 10.0F, 40.0F);
        // With calls 3, the calls fall on ticks 1, 11 and 21. After that remaining is 0 and
        // shouldContinueExecuting ends the run.
        if (--delay <= 0) {
            delay = 10;
            remaining--;
            // The pitch varies from 0.9 up to just under 1.1.
            friends.func_184185_a(sound, volume, 0.9F + RandomHolder.rand.nextFloat() * 0.2F);
        }
    }

    protected LivingEntity findListener() {
        LivingEntity nearest = null;
        // best shrinks to each closer pick, so a player exactly at range still counts. Null means
        // none qualified, and shouldExecute then fails.
        double best = range * range;
        for (PlayerEntity player : friends.field_70170_p.func_217369_A()) {
            double distSq = EntityHelper.distanceSq(friends, player);
            if (!player.func_175149_v() && distSq <= best) {
                best = distSq;
                nearest = player;
            }
        }
        return nearest;
    }
}

/*
 * shouldExecute finds a ready partner and stores it. updateTask walks toward the partner and
 * counts ticks while within reach, and breed spawns the young one. breed also sets delay on both
 * goals, so both mounts are held back from pairing again. The shared GOALS map is how one goal
 * reaches its partner's goal.
 */
package soltenex;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Two mounts of one kind, both ready, pair: the mount walks to the nearest such partner within
 * eight blocks and, after three seconds within distance of it, a young one of their kind is born,
 * tamed to their owner when they are tamed. Tamed mounts pair only with one of the same owner;
 * with requireTamed wild ones do not pair. A mount is ready once fed, or while its owner near it
 * holds one of the given items. Both then rest for cooldown ticks before they pair again.
 */
public class MateGoal extends Goal {
    private static final int MATING_TICKS = 60;
    /**
     * Weak keys let a removed mount's entry be collected. The weak value means the map never keeps
     * a goal alive by itself.
     */
    private static final Map<ArmoredMount, WeakReference<MateGoal>> GOALS = Collections.synchronizedMap(new WeakHashMap<>());

    protected final ArmoredMount friends;
    private final double speed;
    private final double distance;
    private final int cooldown;
    private final double chance;
    private final List<?> items;
    private final boolean requireTamed;
    private ArmoredMount partner;
    private int ticks;
    private int delay;

    public MateGoal(ArmoredMount friends, double speed, double distance, int cooldown) {
        // Chance 1.0 means every check may pair; with no items, only feeding makes a mount ready,
        // and wild mounts never pair.
        this(friends, speed, distance, cooldown, 1.0D, null, true);
    }

    protected MateGoal(ArmoredMount friends, double speed, double distance, int cooldown, double chance, List<?> items, boolean requireTamed) {
        this.friends = friends;
        this.speed = speed;
        this.distance = distance;
        this.cooldown = cooldown;
        this.chance = chance;
        this.items = items;
        this.requireTamed = requireTamed;
        setMutexBits(3);
        // If a second goal is built for the same mount, it replaces the first in the map.
        GOALS.put(friends, new WeakReference<>(this));
    }

    @Override
    public boolean shouldExecute() {
        // delay counts down only when this check runs, so cooldown is measured in checks.
        if (delay > 0) {
            delay--;
            return false;
        }
        if (!isReady(friends) || RandomHolder.rand.nextDouble() >= chance) {
            return false;
        }
        partner = null;
        // 64 is 8 squared, which matches the 8-block sideways reach of the box.
        double best = 64.0D;
        for (Entity entity : friends.field_70170_p.func_175674_a(friends, friends.func_174813_aQ().func_72314_b(8.0D, 3.0D, 8.0D),
                e -> e.getClass() == friends.getClass())) {
            ArmoredMount candidate = (ArmoredMount) entity;
            double distSq = EntityHelper.distanceSq(friends, candidate);
            // isReady rejects a tamed mount that has no owner id, so when tamed is true
            // friends.getOwnerUuid() is not null here.
            if (distSq <= best && isReady(candidate) && candidate.isTamed() == friends.isTamed()
                    && (!friends.isTamed() || friends.getOwnerUuid().equals(candidate.getOwnerUuid()))) {
                best = distSq;
                partner = candidate;
            }
        }
        return partner != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return delay <= 0 && partner != null && EntityHelper.isValidTarget(partner) && isReady(friends) && isReady(partner) && ticks < MATING_TICKS;
    }

    @Override
    public void startExecuting() {
        ticks = 0;
    }

    @Override
    public void resetTask() {
        partner = null;
        ticks = 0;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        friends.lookControl.lookAt(partner, 10.0F, 40.0F);
        // For example, distance 2 with field_70130_N 1.4 gives a reach of 3.4, about 11.56
        // squared.
        double reach = distance + friends.field_70130_N;
        if (EntityHelper.distanceSq(friends, partner) > reach * reach) {
            // A new path is asked for only once the last one is done, not on every tick.
            if (friends.getNavigator().isDone()) {
                friends.getNavigator().moveTo(partner, speed);
            }
        } else if (++ticks >= MATING_TICKS) {
            breed();
        }
    }

    private boolean isReady(ArmoredMount mount) {
        // A tamed mount needs an owner id; a wild one fails only when requireTamed is set.
        if ((mount.isTamed() ? mount.getOwnerUuid() == null : requireTamed) || mount.isSitting() || mount.func_70608_bn()) {
            return false;
        }
        if (mount.getFeedCounter() > 0) {
            return true;
        }
        LivingEntity owner = mount.getOwner();
        // The owner must be a player within 8 blocks (64 squared) holding one of the items in the
        // main hand.
        return items != null && owner instanceof PlayerEntity && EntityHelper.distanceSq(mount, owner) <= 64.0D
                && items.contains(owner.func_184614_ca().func_77973_b());
    }

    private void breed() {
        // If the new entity is not an ArmoredMount, nothing spawns, but both mounts still lose
        // their feed and go on cooldown.
        Entity young = friends.func_200600_R().func_200721_a(friends.field_70170_p);
        if (young instanceof ArmoredMount) {
            ArmoredMount child = (ArmoredMount) young;
            if (friends.isTamed()) {
                child.setOwnerUuid(friends.getOwnerUuid());
                child.setTamed(true);
            }
            child.func_70012_b(friends.func_226277_ct_(), friends.func_226278_cu_(), friends.func_226281_cx_(), friends.field_70177_z, 0.0F);
            friends.field_70170_p.func_217376_c(child);
        }
        friends.resetFeedCounter();
        partner.resetFeedCounter();
        // If the partner's goal is missing or has been collected, only this mount is held back.
        WeakReference<MateGoal> ref = GOALS.get(partner);
        MateGoal other = ref == null ? null : ref.get();
        if (other != null) {
            other.delay = cooldown;
        }
        delay = cooldown;
        // Clearing partner makes shouldContinueExecuting fail, which ends the run.
        partner = null;
    }
}

/*
 * Drives a mount's melee attack on the game's attack target. shouldExecute stores the target in a
 * field, and shouldContinueExecuting carries on only while that same entity stays the attack
 * target, stays valid and is not spared. Each updateTask tick the mount looks at the target and
 * paths to it again every 4 to 10 ticks. It strikes through attackWithItem once its attack counter
 * has run down and the target is in reach. resetTask clears the target, sprinting and the path.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.LivingEntity;

/**
 * The mount runs at its attack target and strikes it once in reach, every cooldown ticks. With
 * longMemory it keeps after a target it has lost the path to; with sprint it runs. A target that
 * holds one of the spared items is left alone.
 */
public class MeleeAttackGoal extends Goal {
    protected final ArmoredMount friends;
    private final double speed;
    private final boolean longMemory;
    private final boolean sprint;
    private final List<?> sparedItems;
    /** Reach in blocks beyond the two bodies; 0 gives the game's reach, twice the mount's width. */
    private final double reach;
    private final int cooldown;
    protected LivingEntity target;
    private int attackTicks;
    private int repathTicks;

    public MeleeAttackGoal(ArmoredMount friends, double speed) {
        this(friends, speed, false, false);
    }

    public MeleeAttackGoal(ArmoredMount friends, double speed, boolean longMemory, boolean sprint) {
        this(friends, speed, longMemory, sprint, null, 0.0D, 20);
    }

    public MeleeAttackGoal(ArmoredMount friends, double speed, boolean longMemory, List<?> sparedItems, double reach, int cooldown) {
        this(friends, speed, longMemory, false, sparedItems, reach, cooldown);
    }

    private MeleeAttackGoal(ArmoredMount friends, double speed, boolean longMemory, boolean sprint, List<?> sparedItems, double reach, int cooldown) {
        this.friends = friends;
        this.speed = speed;
        this.longMemory = longMemory;
        this.sprint = sprint;
        this.sparedItems = sparedItems;
        this.reach = reach;
        this.cooldown = cooldown;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity entity = friends.getAttackTarget();
        if (!EntityHelper.isValidTarget(entity) || friends.isSitting() || friends.func_70608_bn() || isSpared(entity)) {
            return false;
        }
        target = entity;
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return target == friends.getAttackTarget() && EntityHelper.isValidTarget(target) && !friends.isSitting()
                && (longMemory || !friends.getNavigator().isDone() || isInReach()) && !isSpared(target);
    }

    @Override
    public void startExecuting() {
        repathTicks = 0;
        friends.setSprinting(sprint);
    }

    @Override
    public void resetTask() {
        target = null;
        friends.setSprinting(false);
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        friends.lookControl.lookAt(target, 30.0F, 30.0F);
        // Counts down to the next path request. 4 + nextInt(7) spaces requests 4 to 10 ticks
        // apart, and startExecuting zeroes the counter so the first tick paths at once.
        if (--repathTicks <= 0) {
            repathTicks = 4 + RandomHolder.rand.nextInt(7);
            friends.getNavigator().moveTo(target, speed);
        }
        if (attackTicks > 0) {
            attackTicks--;
        }
        // attackTicks is not reset on start, so a cooldown left over from an earlier run still
        // delays the next strike. The default constructors give 20 ticks.
        if (attackTicks <= 0 && isInReach()) {
            attackTicks = cooldown;
            friends.attackWithItem(target, 0, true, -1.0F);
        }
    }

    private boolean isInReach() {
        // With reach 0 the bound is twice the mount's width plus half the target's: widths 1.4 and
        // 0.6 give 3.1, compared squared as 9.61. With reach 2 it is 2 + 0.7 + 0.3 = 3.
        double r = reach > 0.0D ? reach + friends.field_70130_N / 2.0D + target.field_70130_N / 2.0D
                : friends.field_70130_N * 2.0D + target.field_70130_N / 2.0D;
        return EntityHelper.distanceSq(friends, target) <= r * r;
    }

    private boolean isSpared(LivingEntity entity) {
        return sparedItems != null && sparedItems.contains(entity.func_184614_ca().func_77973_b());
    }
}

package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * Base of the goals that choose the mount's attack target. The target is kept while it lives, is
 * within maxTargetDistanceSq and, with checkSight, has been out of sight for no more than three
 * seconds; the target is dropped when the goal stops.
 */
public abstract class BaseTargetGoal extends Goal {
    /**
     * 60 ticks is three seconds at twenty ticks per second.
     */
    private static final int UNSEEN_TICKS = 60;

    protected final ArmoredMount host;
    protected boolean checkSight;
    protected double maxTargetDistanceSq;
    private int unseenTicks;

    public BaseTargetGoal(ArmoredMount host, boolean checkSight) {
        this.host = host;
        this.checkSight = checkSight;
        // Copied once at construction, so a later change to host.detectionRangeSq does not reach
        // this goal.
        this.maxTargetDistanceSq = host.detectionRangeSq;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = host.getAttackTarget();
        if (!EntityHelper.isValidTarget(target) || EntityHelper.distanceSq(host, target) > maxTargetDistanceSq) {
            return false;
        }
        if (checkSight) {
            if (host.canSeeEntity(target, false)) {
                unseenTicks = 0;
            } else if (++unseenTicks > UNSEEN_TICKS) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void start() {
        // Reset so a count left from an earlier run cannot cut a new target short.
        unseenTicks = 0;
    }

    @Override
    public void stop() {
        // Clears the target whenever the goal stops, whatever made it stop.
        host.setTarget(null);
    }

    /**
     * Whether the mount may go for entity: alive, not its owner, and allowed by its rules.
     */
    protected boolean isSuitableTarget(LivingEntity entity) {
        // The mount itself and its owner are ruled out before canAttackTarget is asked.
        return EntityHelper.isValidTarget(entity) && entity != host && !host.isOwner(entity) && host.canAttackTarget(entity, host.getOwner());
    }
}

/*
 * Runs an ArmoredMount away from a threat. shouldExecute stores the result of findThreat and then
 * a destination from findSpotAway, and startExecuting uses that stored spot, so it relies on
 * shouldExecute having just returned true. The goal lasts until the navigator reports done, and
 * resetTask clears the threat and stops the navigator. Subclasses change only findThreat or
 * fleeSpeed, and can use nearest to pick the closest entity a filter accepts.
 */
package soltenex;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

/**
 * The mount runs from a threat to a spot away from it. The threat is whoever hurt it, once its
 * health is below a third.
 */
public class FleeGoal extends Goal {
    protected final ArmoredMount friends;
    protected final double speed;
    protected LivingEntity threat;
    protected BlockPos spot;

    public FleeGoal(ArmoredMount friends, double speed) {
        this.friends = friends;
        this.speed = speed;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (friends.isSitting() || friends.func_70608_bn()) {
            return false;
        }
        threat = findThreat();
        if (threat == null) {
            return false;
        }
        spot = findSpotAway(threat.func_226277_ct_(), threat.func_226281_cx_());
        return spot != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return !friends.getNavigator().isDone();
    }

    @Override
    public void startExecuting() {
        friends.getNavigator().moveTo(spot, fleeSpeed());
    }

    @Override
    public void resetTask() {
        threat = null;
        friends.getNavigator().stop();
    }

    protected LivingEntity findThreat() {
        LivingEntity attacker = friends.func_70643_av();
        // Example: if func_110138_aP gives 30, only a func_110143_aJ below 10 with an attacker
        // passing isValidTarget returns that attacker; anything else returns null.
        return friends.func_110143_aJ() < friends.func_110138_aP() / 3.0F && EntityHelper.isValidTarget(attacker) ? attacker : null;
    }

    protected double fleeSpeed() {
        return speed;
    }

    /**
     * A spot up to ten blocks off that lies farther from x, z than the mount does now.
     */
    protected BlockPos findSpotAway(double x, double z) {
        double distSq = sq(friends.func_226277_ct_() - x) + sq(friends.func_226281_cx_() - z);
        // Ten random tries; squared distances avoid square roots, and if no try lands farther from
        // x, z than the mount stands now, the null makes shouldExecute refuse.
        for (int i = 0; i < 10; i++) {
            BlockPos spot = WanderGoal.findSpot(friends, friends.func_226277_ct_(), friends.func_226278_cu_(), friends.func_226281_cx_(), 10);
            if (sq(spot.func_177958_n() + 0.5D - x) + sq(spot.func_177952_p() + 0.5D - z) > distSq) {
                return spot;
            }
        }
        return null;
    }

    private static double sq(double d) {
        return d * d;
    }

    /**
     * The nearest living entity within range that the filter accepts.
     */
    protected LivingEntity nearest(double range, Predicate<LivingEntity> filter) {
        LivingEntity nearest = null;
        // Starting best at range squared drops entities in the box's corners beyond range; the
        // mount itself is skipped, and because of <= a later entity at an equal distance wins.
        double best = range * range;
        for (LivingEntity entity : friends.field_70170_p.func_175647_a(LivingEntity.class, friends.func_174813_aQ().func_72314_b(range, 4.0D, range), filter)) {
            double distSq = EntityHelper.distanceSq(friends, entity);
            if (entity != friends && EntityHelper.isValidTarget(entity) && distSq <= best) {
                best = distSq;
                nearest = entity;
            }
        }
        return nearest;
    }
}

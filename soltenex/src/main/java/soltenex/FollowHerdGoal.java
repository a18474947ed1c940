/*
 * Moves an untamed ArmoredMount toward the nearest mob of exactly its class. shouldExecute picks
 * the leader and gates the start, startExecuting zeroes repathTicks so the first updateTask paths
 * at once, updateTask repaths every ten ticks, and shouldContinueExecuting ends the goal when the
 * leader is invalid, the mount sits, or the gap is within the stop distance or beyond 16 blocks.
 */
package soltenex;

import net.minecraft.entity.Entity;

/**
 * A wild mount keeps with its kind: while fewer than groupSize others of its kind are within
 * eight blocks, it walks to the nearest one within sixteen and stops distance blocks from it.
 */
public class FollowHerdGoal extends Goal {
    protected final ArmoredMount friends;
    private final double speed;
    private final double distance;
    private final int groupSize;
    private ArmoredMount leader;
    private int repathTicks;

    public FollowHerdGoal(ArmoredMount friends, double speed, double distance, int groupSize) {
        this.friends = friends;
        this.speed = speed;
        this.distance = distance;
        this.groupSize = groupSize;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // The scan runs only when field_70173_aa is a multiple of 20.
        if (friends.isTamed() || friends.isSitting() || friends.func_70608_bn() || friends.field_70173_aa % 20 != 0) {
            return false;
        }
        int near = 0;
        leader = null;
        double best = 256.0D;
        for (Entity entity : friends.field_70170_p.func_175674_a(friends, friends.func_174813_aQ().func_72314_b(16.0D, 4.0D, 16.0D),
                e -> e.getClass() == friends.getClass())) {
            double distSq = EntityHelper.distanceSq(friends, entity);
            if (distSq <= 64.0D) {
                near++;
            }
            if (distSq <= best) {
                best = distSq;
                leader = (ArmoredMount) entity;
            }
        }
        // 256 and 64 are 16 and 8 squared. Example: with groupSize 1, a same-class mob 5 blocks
        // off makes near 1, so no start; at 10 blocks near stays 0 and it starts if 100 exceeds
        // the squared stop distance.
        return leader != null && near < groupSize && best > stopDistanceSq();
    }

    @Override
    public boolean shouldContinueExecuting() {
        return EntityHelper.isValidTarget(leader) && !friends.isSitting() && EntityHelper.distanceSq(friends, leader) > stopDistanceSq()
                && EntityHelper.distanceSq(friends, leader) <= 256.0D;
    }

    @Override
    public void startExecuting() {
        repathTicks = 0;
    }

    @Override
    public void resetTask() {
        leader = null;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        if (--repathTicks <= 0) {
            repathTicks = 10;
            friends.getNavigator().moveTo(leader, speed);
        }
    }

    private double stopDistanceSq() {
        // Example: distance 1 and field_70130_N 1.5 give 2.5, so the squared stop distance is
        // 6.25.
        double stop = distance + friends.field_70130_N;
        return stop * stop;
    }
}

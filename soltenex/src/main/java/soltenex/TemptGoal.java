/*
 * Moves the mount toward a nearby player holding one of the listed items. shouldExecute picks the
 * nearest such player, and updateTask looks at them and re-paths until the mount is within
 * stopDistance. resetTask stops navigation and starts a cooldown that shouldExecute counts down.
 * The chosen player and the last recorded x and z are shared across these calls, so the other
 * calls rely on shouldExecute having set player.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

/**
 * The mount follows a player within ten blocks who holds one of its tempting items, up to
 * stopDistance from them; after it stops it takes no interest for cooldown ticks.
 */
public class TemptGoal extends Goal {
    protected final ArmoredMount friends;
    private final double speed;
    private final List<?> items;
    private final boolean scaredByMovement;
    private final double stopDistance;
    private final int cooldown;
    private PlayerEntity player;
    private double lastX;
    private double lastZ;
    /**
     * Calls to shouldExecute still to refuse; each refused call lowers it by one, so a cooldown of
     * 100 blocks the goal for 100 calls.
     */
    private int delay;

    /**
     * Defaults are not scared by movement, a stop distance of 2.5 and a cooldown of 100.
     */
    public TemptGoal(ArmoredMount friends, double speed, List<?> items) {
        this(friends, speed, false, items, 2.5D, 100);
    }

    public TemptGoal(ArmoredMount friends, double speed, boolean scaredByMovement, List<?> items, double stopDistance, int cooldown) {
        this.friends = friends;
        this.speed = speed;
        this.items = items;
        this.scaredByMovement = scaredByMovement;
        this.stopDistance = stopDistance;
        this.cooldown = cooldown;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        if (delay > 0) {
            delay--;
            return false;
        }
        if (friends.isSitting() || friends.func_70608_bn()) {
            return false;
        }
        player = null;
        // Only candidates with distanceSq at most 100 qualify, and each match lowers the bound, so
        // the nearest one wins and a tie goes to the later one.
        double best = 100.0D;
        for (PlayerEntity candidate : friends.field_70170_p.func_217369_A()) {
            double distSq = EntityHelper.distanceSq(friends, candidate);
            if (!candidate.func_175149_v() && distSq <= best && isTempting(candidate)) {
                best = distSq;
                player = candidate;
            }
        }
        return player != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // updateTask rewrites lastX and lastZ every tick, so this ends the goal when the player
        // moves more than 0.1 on either axis between ticks.
        if (scaredByMovement && (Math.abs(player.func_226277_ct_() - lastX) > 0.1D || Math.abs(player.func_226281_cx_() - lastZ) > 0.1D)) {
            return false;
        }
        return EntityHelper.isValidTarget(player) && isTempting(player) && EntityHelper.distanceSq(friends, player) <= 100.0D;
    }

    @Override
    public void startExecuting() {
        lastX = player.func_226277_ct_();
        lastZ = player.func_226281_cx_();
    }

    @Override
    public void resetTask() {
        player = null;
        delay = cooldown;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        lastX = player.func_226277_ct_();
        lastZ = player.func_226281_cx_();
        friends.lookControl.lookAt(player, 30.0F, 40.0F);
        // This compares squared values: with stopDistance 2.5 the mount stops once distanceSq is
        // under 6.25.
        if (EntityHelper.distanceSq(friends, player) < stopDistance * stopDistance) {
            friends.getNavigator().stop();
        } else if (friends.field_70173_aa % 10 == 0 || friends.getNavigator().isDone()) {
            friends.getNavigator().moveTo(player, speed);
        }
    }

    private boolean isTempting(PlayerEntity candidate) {
        return items.contains(candidate.func_184614_ca().func_77973_b()) || items.contains(candidate.func_184592_cb().func_77973_b());
    }
}

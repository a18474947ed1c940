/*
 * Runs for at most 100 ticks. shouldExecute picks a player, updateTask walks toward them, and
 * shouldContinueExecuting lets go if they move past ten blocks, become invalid or stop passing
 * accepts. The player field is shared by all four steps and cleared in resetTask.
 */
package soltenex;

import net.minecraft.entity.player.PlayerEntity;

/**
 * A curious mount walks up to the nearest player within eight blocks and stays two blocks from
 * them for up to five seconds. With ownerOnly it goes only to its owner, with emptyHanded only to
 * a player whose hands are empty.
 */
public class ApproachGoal extends Goal {
    private final ArmoredMount friends;
    private final double speed;
    private final boolean ownerOnly;
    private final boolean emptyHanded;
    private PlayerEntity player;
    private int ticks;

    public ApproachGoal(ArmoredMount friends, double speed) {
        this(friends, speed, false, false);
    }

    public ApproachGoal(ArmoredMount friends, double speed, boolean ownerOnly, boolean emptyHanded) {
        this.friends = friends;
        this.speed = speed;
        this.ownerOnly = ownerOnly;
        this.emptyHanded = emptyHanded;
        // Mutex bits 3 include bit 2, the one AmbientSoundGoal sets.
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        // Sitting or having an attack target rules the goal out; otherwise only about one call in
        // 100 goes on to search.
        if (friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null || RandomHolder.rand.nextInt(100) != 0) {
            return false;
        }
        player = null;
        // 64 is eight blocks squared, and accepts is tested only for candidates that are close
        // enough.
        double best = 64.0D;
        for (PlayerEntity candidate : friends.field_70170_p.func_217369_A()) {
            double distSq = EntityHelper.distanceSq(friends, candidate);
            if (distSq <= best && accepts(candidate)) {
                best = distSq;
                player = candidate;
            }
        }
        return player != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // 100 is ten blocks squared, so a player picked within eight blocks is kept until they
        // pass ten.
        return ticks > 0 && EntityHelper.isValidTarget(player) && accepts(player) && EntityHelper.distanceSq(friends, player) <= 100.0D;
    }

    @Override
    public void startExecuting() {
        // ticks drops by one per updateTask, and at 0 shouldContinueExecuting ends the run.
        ticks = 100;
    }

    @Override
    public void resetTask() {
        player = null;
        // Stopping the navigator keeps the mount from walking on a stale path after the goal ends.
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        ticks--;
        friends.lookControl.lookAt(player, 30.0F, 40.0F);
        // 4.0 is two blocks squared; inside that distance the mount stops but keeps looking.
        if (EntityHelper.distanceSq(friends, player) > 4.0D) {
            // The path is replanned when ticks is a multiple of 10 or as soon as the navigator is
            // done, so a player who moves is followed.
            if (ticks % 10 == 0 || friends.getNavigator().isDone()) {
                friends.getNavigator().moveTo(player, speed);
            }
        } else {
            friends.getNavigator().stop();
        }
    }

    private boolean accepts(PlayerEntity candidate) {
        // With emptyHanded, both the main and off hand stack must pass func_190926_b.
        return !candidate.func_175149_v() && (!ownerOnly || friends.isOwner(candidate))
                && (!emptyHanded || (candidate.func_184614_ca().func_190926_b() && candidate.func_184592_cb().func_190926_b()));
    }
}

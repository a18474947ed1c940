package soltenex;

import java.util.EnumSet;

/**
 * Base of the mod's goals. A goal overrides one of three method sets: shouldExecute,
 * shouldContinueExecuting or continueExecuting, startExecuting, resetTask, updateTask; canUse,
 * canContinueToUse, start, stop, tick; or canStart, shouldContinue. The selector's calls reach
 * whichever set a goal overrides: each method here falls through to its namesake in the next set.
 * Continuing falls back to the start test, as in the game.
 */
public abstract class Goal extends net.minecraft.entity.ai.goal.Goal {

    @Override
    public boolean func_75250_a() {
        return shouldExecute();
    }

    @Override
    public boolean func_75253_b() {
        return shouldContinueExecuting();
    }

    @Override
    public void func_75249_e() {
        startExecuting();
    }

    @Override
    public void func_75251_c() {
        resetTask();
    }

    @Override
    public void func_75246_d() {
        updateTask();
    }

    /**
     * Overriding this means the selector's start test never reaches canUse or canStart.
     */
    public boolean shouldExecute() {
        return canUse();
    }

    public boolean canUse() {
        return canStart();
    }

    /**
     * If none of the start methods is overridden, the goal never starts.
     */
    public boolean canStart() {
        return false;
    }

    public boolean shouldContinueExecuting() {
        return continueExecuting();
    }

    public boolean continueExecuting() {
        return canContinueToUse();
    }

    public boolean canContinueToUse() {
        return shouldContinue();
    }

    /**
     * This falls back to the start test through func_75250_a. A goal that overrides only canStart
     * therefore keeps running while canStart holds.
     */
    public boolean shouldContinue() {
        return func_75250_a();
    }

    public void startExecuting() {
        start();
    }

    public void start() {
    }

    public void resetTask() {
        stop();
    }

    public void stop() {
    }

    public void updateTask() {
        tick();
    }

    public void tick() {
    }

    /**
     * Bits as the goals give them: 1 moving, 2 looking, 4 jumping. Goals sharing a bit do not run
     * at once in one selector.
     */
    public void setMutexBits(int bits) {
        // Bits above 4 are dropped. A value of 0 sets no flags, so the goal conflicts with no
        // other goal.
        EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
        if ((bits & 1) != 0) {
            flags.add(Flag.MOVE);
        }
        if ((bits & 2) != 0) {
            flags.add(Flag.LOOK);
        }
        if ((bits & 4) != 0) {
            flags.add(Flag.JUMP);
        }
        func_220684_a(flags);
    }
}

/*
 * The goal rolls only when the mount has no target, isn't sitting, is on the ground and has a
 * finished navigator. It then starts one time in 120 and picks a duration. It stops the navigator
 * and ends when its tick count reaches the duration or a target appears.
 */
package soltenex;

/**
 * Now and then an idle mount stops where it is and keeps still for minTicks to maxTicks.
 */
public class RandomSitGoal extends Goal {
    protected final ArmoredMount friends;
    private final double minTicks;
    private final double maxTicks;
    private int duration;
    private int ticks;

    public RandomSitGoal(ArmoredMount friends, double minTicks, double maxTicks) {
        this.friends = friends;
        this.minTicks = minTicks;
        this.maxTicks = maxTicks;
        setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        if (friends.getAttackTarget() != null || friends.isSitting() || !friends.field_70122_E || !friends.getNavigator().isDone()
                || RandomHolder.rand.nextInt(120) != 0) {
            return false;
        }
        // With min 40, max 100 and a roll of 0.5, the duration is 70. Since the roll is below 1
        // and the cast truncates, the duration stays below maxTicks unless both bounds are equal.
        duration = (int) (minTicks + RandomHolder.rand.nextDouble() * (maxTicks - minTicks));
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return ticks < duration && friends.getAttackTarget() == null;
    }

    @Override
    public void startExecuting() {
        ticks = 0;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        ticks++;
    }
}

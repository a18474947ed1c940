/*
 * The goal can start only while func_70608_bn is false, and then only at the given chance per
 * check. startExecuting picks a random unit direction and a tick count, and updateTask counts down
 * while it aims the look control at a point one block away in that direction at eye height. The
 * goal ends once the count reaches zero.
 */
package soltenex;

/**
 * Now and then (chance per tick) the mount looks about, one to two seconds in a random direction;
 * turnSpeed scales how fast its head turns.
 */
public class RandomLookGoal extends Goal {
    protected final ArmoredMount friends;
    private final double turnSpeed;
    private final double chance;
    private double lookX;
    private double lookZ;
    private int ticks;

    public RandomLookGoal(ArmoredMount friends) {
        // With the defaults, the goal starts on about 2 checks in 100, at the base turn speed.
        this(friends, 1.0D, 0.02D);
    }

    public RandomLookGoal(ArmoredMount friends, double turnSpeed, double chance) {
        this.friends = friends;
        this.turnSpeed = turnSpeed;
        this.chance = chance;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        return !friends.func_70608_bn() && RandomHolder.rand.nextDouble() < chance;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return ticks > 0;
    }

    @Override
    public void startExecuting() {
        double angle = Math.PI * 2.0D * RandomHolder.rand.nextDouble();
        lookX = Math.cos(angle);
        lookZ = Math.sin(angle);
        // nextInt(20) gives 0 to 19, so the look lasts 20 to 39 ticks.
        ticks = 20 + RandomHolder.rand.nextInt(20);
    }

    @Override
    public void updateTask() {
        ticks--;
        // The yaw speed is 10 times turnSpeed, so 1.0 gives 10 and 0.5 gives 5. The pitch speed is
        // fixed at 40.
        friends.lookControl.lookAt(friends.func_226277_ct_() + lookX, friends.func_226278_cu_() + friends.func_70047_e(),
                friends.func_226281_cx_() + lookZ, (float) (10.0D * turnSpeed), 40.0F);
    }
}

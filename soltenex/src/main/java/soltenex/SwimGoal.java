package soltenex;

/**
 * Keeps the mount afloat: in water it swims up, a little faster for a higher swim speed.
 */
public class SwimGoal extends Goal {
    protected final ArmoredMount friends;
    private final float swimSpeed;

    public SwimGoal(ArmoredMount friends) {
        this(friends, 1.0F);
    }

    public SwimGoal(ArmoredMount friends, float swimSpeed) {
        this.friends = friends;
        this.swimSpeed = swimSpeed;
        setMutexBits(4);
    }

    @Override
    public boolean shouldExecute() {
        return friends.func_70090_H() || friends.func_180799_ab();
    }

    @Override
    public void updateTask() {
        // Acts on about 80% of the ticks the goal runs.
        if (RandomHolder.rand.nextFloat() < 0.8F) {
            friends.func_70683_ar().func_75660_a();
            // At swimSpeed 1 nothing extra is added. At 1.5 it adds 0.01; below 1 the term is
            // negative.
            friends.field_70181_x += 0.02D * (swimSpeed - 1.0F);
        }
    }
}

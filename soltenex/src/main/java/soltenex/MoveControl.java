package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.controller.MovementController;

/**
 * The mob's move controller as its GroundNavigator uses it: the destination and speed of the
 * current move, the pause after a failed search, and the direct mode that lets a search leave the
 * ground. Between orders it leaves the walking to the navigator, jumping where the next point is a
 * block up and the mob stands against it.
 */
public class MoveControl extends MovementController {
    /** Ticks a failed search waits before the next one. */
    private static final int RETRY_TICKS = 20;

    private final Mob mob;
    private boolean ordered;
    public double speed;
    public int cooldown;
    public boolean directMove;
    /** The destination of the path being walked, null when none. */
    public PathHelper.Vector3 v3D;
    /** The last destination asked for. */
    public double x;
    public double y;
    public double z;

    public MoveControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void func_75642_a(double x, double y, double z, double speed) {
        super.func_75642_a(x, y, z, speed);
        // A fresh order sets this flag, so the next tick runs the superclass update even while the
        // navigator is still walking.
        ordered = true;
    }

    @Override
    public void func_75641_c() {
        if (cooldown > 0) {
            cooldown--;
        }
        // Only a new order or an idle navigator reaches the superclass update. The flag is spent
        // here, so one order drives one such update.
        if (ordered || mob.getNavigator().isDone()) {
            ordered = false;
            super.func_75641_c();
        } else if (mob.field_70123_F && mob.field_70122_E && field_75647_c - mob.posY > mob.field_70138_W) {
            mob.func_70683_ar().func_75660_a();
        }
    }

    public void setTargetXZ(double x, double z) {
        this.x = x;
        this.z = z;
    }

    /**
     * A sleeping mob or one riding something plans no path.
     */
    public boolean isBlocked(GroundNavigator navigator) {
        return mob.func_70608_bn() || mob.func_184187_bx() != null;
    }

    public void setDirectMove(boolean direct) {
        directMove = direct;
    }

    /**
     * A mob off the ground with nowhere to go may drop back to it.
     */
    public boolean canRetreat() {
        return !mob.field_70122_E && !mob.isInWater();
    }

    /**
     * Takes the outcome of a search for x, y, z; a failed one (path null) pauses searching for
     * RETRY_TICKS.
     */
    public void applyPath(PathState path, double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        // A found path clears the pause at once. A failure restarts it at RETRY_TICKS, even
        // partway through a running pause.
        cooldown = path == null ? RETRY_TICKS : 0;
    }

    /**
     * Ends the move: the mob stops walking.
     */
    public void reset() {
        // Clearing ordered as well keeps an order given before the reset from running on the next
        // tick.
        v3D = null;
        directMove = false;
        ordered = false;
        mob.func_191989_p(0.0F);
    }

    /**
     * Called when the mob reaches a point of path; at the last one the move is over.
     */
    public void notifyPathReached(GroundNavigator navigator, PathState path) {
        if (path.isFinished()) {
            navigator.stop();
        }
    }

    /**
     * Walks the mob to entity; called every tick, it plans anew every ten ticks or once the last
     * path is walked.
     */
    public void moveTowards(Entity entity, double speed) {
        GroundNavigator navigator = mob.getNavigator();
        // Replans when the navigator is idle or the tick count is a multiple of ten, so a moving
        // entity is re-aimed at most every ten ticks.
        if (navigator.isDone() || mob.field_70173_aa % 10 == 0) {
            navigator.moveTo(entity, speed);
        }
    }
}

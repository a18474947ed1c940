package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * The mount keeps away from players other than its owner: it walks off at speed from one within
 * eight blocks, at nearSpeed from one within three.
 */
public class AvoidPlayerGoal extends FleeGoal {
    private final double nearSpeed;

    public AvoidPlayerGoal(ArmoredMount friends, double speed, double nearSpeed) {
        super(friends, speed);
        this.nearSpeed = nearSpeed;
    }

    @Override
    protected LivingEntity findThreat() {
        // Players passing func_175149_v and the owner are never taken as a threat.
        return nearest(8.0D, e -> e instanceof PlayerEntity && !((PlayerEntity) e).func_175149_v() && !friends.isOwner(e));
    }

    @Override
    protected double fleeSpeed() {
        // Squared distance: 9.0 is 3 blocks squared, so nearSpeed applies inside 3 blocks and
        // speed from 3 to 8.
        return EntityHelper.distanceSq(friends, threat) < 9.0D ? nearSpeed : speed;
    }
}

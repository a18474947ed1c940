package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * An untamed mount runs from a player who comes within six blocks.
 */
public class FleeFromPlayerGoal extends FleeGoal {
    public FleeFromPlayerGoal(ArmoredMount friends, double speed) {
        super(friends, speed);
    }

    @Override
    protected LivingEntity findThreat() {
        // Tamed mounts never flee players. nearest checks the six-block range as a squared
        // distance, so the limit is 36.
        return friends.isTamed() ? null : nearest(6.0D, e -> e instanceof PlayerEntity && !((PlayerEntity) e).func_175149_v());
    }
}

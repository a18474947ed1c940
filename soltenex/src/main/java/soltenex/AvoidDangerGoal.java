package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IMob;

/**
 * The mount keeps away from monsters that come within eight blocks.
 */
public class AvoidDangerGoal extends FleeGoal {
    public AvoidDangerGoal(ArmoredMount friends, double speed) {
        super(friends, speed);
    }

    @Override
    protected LivingEntity findThreat() {
        // Any IMob within 8.0 blocks counts, and the nearest one becomes the threat.
        return nearest(8.0D, e -> e instanceof IMob);
    }
}

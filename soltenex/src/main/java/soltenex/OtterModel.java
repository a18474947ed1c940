package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The otter's ears: two tiny round ears low on the sides of the head. The ears hang from the
 * biped's head, so they follow its turn, and the model is drawn at 0.75 scale.
 */
public final class OtterModel<T extends LivingEntity> extends EarPairModel<T> {

    public OtterModel() {
        // The ears sit mirrored at x -3.5 and 3.5, at the same height and depth.
        super(6, 4, 0.0F);

        earR1.setPosition(-3.5F, -6.0F, 0.0F);
        earR1.addBox(-1.0F, -1.0F, -0.5F, 2, 1, 1);

        earL1.setPosition(3.5F, -6.0F, 0.0F);
        earL1.addBox(-1.0F, -1.0F, -0.5F, 2, 1, 1);
    }
}

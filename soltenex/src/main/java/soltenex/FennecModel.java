package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The fennec's ears: two very large, wide ears standing over the head. The ears hang from the
 * biped's head, so they follow its turn, and the model is drawn at 0.75 scale.
 */
public final class FennecModel<T extends LivingEntity> extends EarPairModel<T> {

    public FennecModel() {
        super(18, 12, 0.35F);

        earR1.setPosition(-2.5F, -8.0F, 0.0F);
        earR1.addBox(-2.5F, -7.0F, -0.5F, 5, 7, 1);
        ExtendedModelRenderer earR2 = new ExtendedModelRenderer(this, 10, 0);
        earR2.addBox(-1.5F, -9.0F, -0.5F, 3, 2, 1);
        earR1.addChildModel(earR2);

        earL1.setPosition(2.5F, -8.0F, 0.0F);
        earL1.addBox(-2.5F, -7.0F, -0.5F, 5, 7, 1);
        ExtendedModelRenderer earL2 = new ExtendedModelRenderer(this, 10, 0);
        earL2.addBox(-1.5F, -9.0F, -0.5F, 3, 2, 1);
        earL1.addChildModel(earL2);
    }
}

package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The red fox's ears: two broad pointed fox ears. The ears hang from the biped's head, so they
 * follow its turn, and the model is drawn at 0.75 scale.
 */
public final class RedfoxModel<T extends LivingEntity> extends EarPairModel<T> {

    public RedfoxModel() {
        super(14, 12, 0.3F);

        // The ears mirror each other at x -2.5 and 2.5. Each ear narrows upward from 4 to 3 to 2
        // wide, stacked from y 0 up to -7.
        earR1.setPosition(-2.5F, -9.0F, 0.0F);
        earR1.addBox(-2.0F, -4.0F, -0.5F, 4, 4, 1);
        ExtendedModelRenderer earR2 = new ExtendedModelRenderer(this, 0, 5);
        earR2.addBox(-1.5F, -6.0F, -0.5F, 3, 2, 1);
        // Added as children so they move with the base of the ear.
        earR1.addChildModel(earR2);
        ExtendedModelRenderer earR3 = new ExtendedModelRenderer(this, 0, 8);
        earR3.addBox(-1.0F, -7.0F, -0.5F, 2, 1, 1);
        earR1.addChildModel(earR3);

        earL1.setPosition(2.5F, -9.0F, 0.0F);
        earL1.addBox(-2.0F, -4.0F, -0.5F, 4, 4, 1);
        ExtendedModelRenderer earL2 = new ExtendedModelRenderer(this, 0, 5);
        earL2.addBox(-1.5F, -6.0F, -0.5F, 3, 2, 1);
        earL1.addChildModel(earL2);
        ExtendedModelRenderer earL3 = new ExtendedModelRenderer(this, 0, 8);
        earL3.addBox(-1.0F, -7.0F, -0.5F, 2, 1, 1);
        earL1.addChildModel(earL3);
    }
}

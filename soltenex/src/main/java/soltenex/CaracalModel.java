package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The caracal's ears: two tall pointed ears, each with a long tuft at its tip. The ears hang from
 * the biped's head, so they follow its turn, and the model is drawn at 0.75 scale.
 */
public final class CaracalModel<T extends LivingEntity> extends EarPairModel<T> {

    public CaracalModel() {
        super(12, 10, 0.2F);

        earR1.setPosition(-2.5F, -9.0F, 0.0F);
        earR1.addBox(-1.5F, -4.0F, -0.5F, 3, 4, 1);
        ExtendedModelRenderer earR2 = new ExtendedModelRenderer(this, 8, 0);
        // The tuft spans y -7 to -4 and the ear box -4 to 0, so the tuft sits right on the ear's
        // top edge.
        earR2.addBox(-0.5F, -7.0F, -0.5F, 1, 3, 1);
        // As a child, the tuft follows every rotation of its ear.
        earR1.addChildModel(earR2);

        // Mirror of the right ear at x +2.5; both tufts use the same texture offset (8, 0).
        earL1.setPosition(2.5F, -9.0F, 0.0F);
        earL1.addBox(-1.5F, -4.0F, -0.5F, 3, 4, 1);
        ExtendedModelRenderer earL2 = new ExtendedModelRenderer(this, 8, 0);
        earL2.addBox(-0.5F, -7.0F, -0.5F, 1, 3, 1);
        earL1.addChildModel(earL2);
    }
}

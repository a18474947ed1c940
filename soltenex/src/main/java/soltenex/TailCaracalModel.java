package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The caracal's tail: short and thin, with a dark tip. The tail hangs from the biped's body, sways
 * slowly and swings with the walk.
 */
public final class TailCaracalModel<T extends LivingEntity> extends SegmentTailModel<T> {

    public TailCaracalModel() {
        super(10, 10, 3, -0.9F);

        tail[0].addBox(-1.0F, -1.0F, 0.0F, 2, 2, 3);
        tail[1] = new ExtendedModelRenderer(this, 0, 0);
        tail[1].setPosition(0.0F, 0.0F, 3.0F);
        tail[1].addBox(-1.0F, -1.0F, 0.0F, 2, 2, 3);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 5);
        tail[2].setPosition(0.0F, 0.0F, 3.0F);
        tail[2].addBox(-1.0F, -1.0F, 0.0F, 2, 2, 2);
        tail[1].addChildModel(tail[2]);
    }
}

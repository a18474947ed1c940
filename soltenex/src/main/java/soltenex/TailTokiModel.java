package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The crested ibis's tail: flat tail feathers fanning out behind. The tail hangs from the biped's
 * body, sways slowly and swings with the walk.
 */
public final class TailTokiModel<T extends LivingEntity> extends SegmentTailModel<T> {

    public TailTokiModel() {
        super(22, 16, 4, -1.3F);

        tail[0].addBox(-2.0F, -0.5F, 0.0F, 4, 1, 2);
        tail[1] = new ExtendedModelRenderer(this, 0, 3);
        tail[1].setPosition(0.0F, 0.0F, 2.0F);
        tail[1].addBox(-3.0F, -0.5F, 0.0F, 6, 1, 3);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 7);
        tail[2].setPosition(0.0F, 0.0F, 3.0F);
        tail[2].addBox(-4.0F, -0.5F, 0.0F, 8, 1, 3);
        tail[1].addChildModel(tail[2]);
        tail[3] = new ExtendedModelRenderer(this, 0, 11);
        tail[3].setPosition(0.0F, 0.0F, 3.0F);
        tail[3].addBox(-4.5F, -0.5F, 0.0F, 9, 1, 2);
        tail[2].addChildModel(tail[3]);
    }
}

package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The otter's tail: thick at the root and tapering to a point. The tail hangs from the biped's
 * body, sways slowly and swings with the walk.
 */
public final class TailOtterModel<T extends LivingEntity> extends SegmentTailModel<T> {

    /**
     * The superclass has already built tail[0], since it gets its box before any assignment.
     * Segments 1 to 5 follow.
     */
    public TailOtterModel() {
        super(16, 20, 6, -1.2F);

        tail[0].addBox(-2.0F, -1.5F, 0.0F, 4, 3, 3);
        tail[1] = new ExtendedModelRenderer(this, 0, 0);
        tail[1].setPosition(0.0F, 0.0F, 3.0F);
        tail[1].addBox(-2.0F, -1.5F, 0.0F, 4, 3, 3);
        tail[0].addChildModel(tail[1]);
        // Each offset of 3 equals the parent's box depth, so the segments meet without a gap or an
        // overlap.
        tail[2] = new ExtendedModelRenderer(this, 0, 6);
        tail[2].setPosition(0.0F, 0.0F, 3.0F);
        tail[2].addBox(-1.5F, -1.0F, 0.0F, 3, 2, 3);
        tail[1].addChildModel(tail[2]);
        tail[3] = new ExtendedModelRenderer(this, 0, 6);
        tail[3].setPosition(0.0F, 0.0F, 3.0F);
        tail[3].addBox(-1.5F, -1.0F, 0.0F, 3, 2, 3);
        tail[2].addChildModel(tail[3]);
        tail[4] = new ExtendedModelRenderer(this, 0, 11);
        tail[4].setPosition(0.0F, 0.0F, 3.0F);
        tail[4].addBox(-1.0F, -1.0F, 0.0F, 2, 2, 3);
        tail[3].addChildModel(tail[4]);
        tail[5] = new ExtendedModelRenderer(this, 0, 16);
        tail[5].setPosition(0.0F, 0.0F, 3.0F);
        tail[5].addBox(-0.5F, -0.5F, 0.0F, 1, 1, 2);
        tail[4].addChildModel(tail[5]);
    }
}

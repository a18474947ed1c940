package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The fennec's tail: bushy, thickest in the middle, with a dark tip. The tail hangs from the
 * biped's body, sways slowly and swings with the walk.
 */
public final class TailFennecModel<T extends LivingEntity> extends SegmentTailModel<T> {

    public TailFennecModel() {
        super(20, 32, 6, -0.6F);

        tail[0].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        // Depths 2, 2, 3, 3, 2, 2 make a tail 14 long, with widths 3, 5, 6, 6, 5, 3.
        tail[1] = new ExtendedModelRenderer(this, 0, 0);
        tail[1].setPosition(0.0F, 0.0F, 2.0F);
        tail[1].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 0);
        tail[2].setPosition(0.0F, 0.0F, 2.0F);
        tail[2].addBox(-3.0F, -3.0F, 0.0F, 6, 6, 3);
        tail[1].addChildModel(tail[2]);
        // The 6 by 6 by 3 box above spans 3 + 6 = 9 rows from row 0, so this one starts below it,
        // at row 10.
        tail[3] = new ExtendedModelRenderer(this, 0, 10);
        tail[3].setPosition(0.0F, 0.0F, 3.0F);
        tail[3].addBox(-3.0F, -3.0F, 0.0F, 6, 6, 3);
        tail[2].addChildModel(tail[3]);
        tail[4] = new ExtendedModelRenderer(this, 0, 19);
        tail[4].setPosition(0.0F, 0.0F, 3.0F);
        tail[4].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[3].addChildModel(tail[4]);
        tail[5] = new ExtendedModelRenderer(this, 0, 26);
        tail[5].setPosition(0.0F, 0.0F, 2.0F);
        tail[5].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        tail[4].addChildModel(tail[5]);
    }
}

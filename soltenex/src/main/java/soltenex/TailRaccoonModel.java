/*
 * The tail is built as a chain of seven 2-deep segments, each child 2 along z from its parent, 14
 * units in all. Most segments are 5 wide; the root is 4 wide and the end tapers through 4 to 3.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The raccoon's tail: thick and ringed, a light and a dark ring in turn. The tail hangs from the
 * biped's body, sways slowly and swings with the walk.
 */
public final class TailRaccoonModel<T extends LivingEntity> extends SegmentTailModel<T> {

    public TailRaccoonModel() {
        // The third argument matches the seven segments, tail[0] to tail[6].
        super(20, 24, 7, -0.5F);

        tail[0].addBox(-2.0F, -2.0F, 0.0F, 4, 4, 2);
        // tail[1] to tail[4] have the same box but alternate between texture rows 6 and 0.
        // Alternating the rows is what gives the rings.
        tail[1] = new ExtendedModelRenderer(this, 0, 6);
        tail[1].setPosition(0.0F, 0.0F, 2.0F);
        tail[1].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 0);
        tail[2].setPosition(0.0F, 0.0F, 2.0F);
        tail[2].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[1].addChildModel(tail[2]);
        tail[3] = new ExtendedModelRenderer(this, 0, 6);
        tail[3].setPosition(0.0F, 0.0F, 2.0F);
        tail[3].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[2].addChildModel(tail[3]);
        tail[4] = new ExtendedModelRenderer(this, 0, 0);
        tail[4].setPosition(0.0F, 0.0F, 2.0F);
        tail[4].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[3].addChildModel(tail[4]);
        // The last two segments narrow to 4 and 3 and take rows 13 and 19.
        tail[5] = new ExtendedModelRenderer(this, 0, 13);
        tail[5].setPosition(0.0F, 0.0F, 2.0F);
        tail[5].addBox(-2.0F, -2.0F, 0.0F, 4, 4, 2);
        tail[4].addChildModel(tail[5]);
        tail[6] = new ExtendedModelRenderer(this, 0, 19);
        tail[6].setPosition(0.0F, 0.0F, 2.0F);
        tail[6].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        tail[5].addChildModel(tail[6]);
    }
}

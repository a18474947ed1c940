/*
 * The tail is built as a chain of eight 2-deep segments, each child placed 2 along z at the end of
 * its parent. Turning one segment therefore carries every segment after it. Widths run 3, 5, 7, 8,
 * 8, 7, 5, 3, so the tail is widest in the middle and 16 units long.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The Ezo red fox's tail: long and very bushy, with a white tip. The tail hangs from the biped's
 * body, sways slowly and swings with the walk.
 */
public final class TailEzoredfoxModel<T extends LivingEntity> extends SegmentTailModel<T> {

    public TailEzoredfoxModel() {
        // The third argument matches the eight segments filled in below, tail[0] to tail[7].
        super(24, 40, 8, -0.6F);

        tail[0].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        // tail[1] and tail[2] reuse texture row 0. Only the later segments move down to rows of
        // their own.
        tail[1] = new ExtendedModelRenderer(this, 0, 0);
        tail[1].setPosition(0.0F, 0.0F, 2.0F);
        tail[1].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 0);
        tail[2].setPosition(0.0F, 0.0F, 2.0F);
        tail[2].addBox(-3.5F, -3.5F, 0.0F, 7, 7, 2);
        tail[1].addChildModel(tail[2]);
        // tail[3] and tail[4] are the same 8-wide box on the same texture row 9, forming the
        // thickest stretch.
        tail[3] = new ExtendedModelRenderer(this, 0, 9);
        tail[3].setPosition(0.0F, 0.0F, 2.0F);
        tail[3].addBox(-4.0F, -4.0F, 0.0F, 8, 8, 2);
        tail[2].addChildModel(tail[3]);
        tail[4] = new ExtendedModelRenderer(this, 0, 9);
        tail[4].setPosition(0.0F, 0.0F, 2.0F);
        tail[4].addBox(-4.0F, -4.0F, 0.0F, 8, 8, 2);
        tail[3].addChildModel(tail[4]);
        tail[5] = new ExtendedModelRenderer(this, 0, 19);
        tail[5].setPosition(0.0F, 0.0F, 2.0F);
        tail[5].addBox(-3.5F, -3.5F, 0.0F, 7, 7, 2);
        tail[4].addChildModel(tail[5]);
        tail[6] = new ExtendedModelRenderer(this, 0, 28);
        tail[6].setPosition(0.0F, 0.0F, 2.0F);
        tail[6].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[5].addChildModel(tail[6]);
        // The last segment uses row 35, the lowest row used.
        tail[7] = new ExtendedModelRenderer(this, 0, 35);
        tail[7].setPosition(0.0F, 0.0F, 2.0F);
        tail[7].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        tail[6].addChildModel(tail[7]);
    }
}

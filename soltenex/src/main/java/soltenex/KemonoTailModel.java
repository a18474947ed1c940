/*
 * Builds a nine-segment tail hung from a body root made by KemonoModelBase, and animates it for
 * each entity. func_212843_a_ records whether the entity is hurt and sets each segment's rotations
 * from time and walking; func_225598_a_ then uses that hurt flag to tint the draw. The segment
 * fields are static, so each new instance replaces them and func_212843_a_ moves the segments of
 * the most recently built model.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public final class KemonoTailModel<T extends LivingEntity> extends BipedModel<T> {
    private static ExtendedModelRenderer tailRoot;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer tail2;
    private static ExtendedModelRenderer tail3;
    private static ExtendedModelRenderer tail4;
    private static ExtendedModelRenderer tail5;
    private static ExtendedModelRenderer tail6;
    private static ExtendedModelRenderer tail7;
    private static ExtendedModelRenderer tail8;
    private static ExtendedModelRenderer tail9;

    /**
     * Set by func_212843_a_ and read by func_225598_a_, so it reflects the last entity animated
     * with this model.
     */
    private boolean isHurt = false;

    public KemonoTailModel() {
        super(0);

        tailRoot = KemonoModelBase.createBody(this);

        // The texture is 22 wide and 27 high; the segment texture offsets below lie within it.
        this.field_78090_t = 22;
        this.field_78089_u = 27;

        // tail1
        tail1 = new ExtendedModelRenderer(this, 0, 0);
        // tail1 starts 10 units down and 2 back; each later segment's z offset equals the depth of
        // the box before it, e.g. tail5 sits at 2 after tail4's depth of 2.
        tail1.setPosition(0.0f, 10.0f, 2.0f);
        tail1.addBox(-1.5f, -1.0f, 0.0f, 3, 3, 1, 0);
        // tail2
        tail2 = new ExtendedModelRenderer(this, 0, 0);
        tail2.setPosition(0.0f, 0.0f, 1.0f);
        // Widths grow from 3 at tail1 to 9 at tail5, then shrink to 2 at tail9.
        tail2.addBox(-2.5f, -2.0f, 0.0f, 5, 4, 1, 0);
        // tail3
        tail3 = new ExtendedModelRenderer(this, 0, 0);
        tail3.setPosition(0.0f, 0.0f, 1.0f);
        tail3.addBox(-3.5f, -3.0f, 0.0f, 7, 6, 1, 0);
        // tail4
        tail4 = new ExtendedModelRenderer(this, 0, 0);
        tail4.setPosition(0.0f, 0.0f, 1.0f);
        tail4.addBox(-4.0f, -3.5f, 0.0f, 8, 7, 2, 0);
        // tail5
        tail5 = new ExtendedModelRenderer(this, 0, 0);
        tail5.setPosition(0.0f, 0.0f, 2.0f);
        tail5.addBox(-4.5f, -3.5f, 0.0f, 9, 7, 2, 0);
        // tail6
        tail6 = new ExtendedModelRenderer(this, 0, 0);
        tail6.setPosition(0.0f, 0.0f, 2.0f);
        tail6.addBox(-4.0f, -3.0f, 0.0f, 8, 6, 2, 0);
        // tail7
        tail7 = new ExtendedModelRenderer(this, 0, 9);
        tail7.setPosition(0.0f, 0.0f, 2.0f);
        tail7.addBox(-3.0f, -2.5f, 0.0f, 6, 5, 1, 0);
        // tail8
        tail8 = new ExtendedModelRenderer(this, 0, 17);
        tail8.setPosition(0.0f, 0.0f, 1.0f);
        tail8.addBox(-2.0f, -2.0f, 0.0f, 4, 3, 1, 0);
        // tail9
        tail9 = new ExtendedModelRenderer(this, 0, 23);
        tail9.setPosition(0.0f, 0.0f, 1.0f);
        tail9.addBox(-1.0f, -2.0f, 0.0f, 2, 2, 1, 0);

        // Each segment is attached to the one before it, and tail1 to the body root, forming a
        // single chain.
        tail1.addChildModel(tail2);
        tail2.addChildModel(tail3);
        tail3.addChildModel(tail4);
        tail4.addChildModel(tail5);
        tail5.addChildModel(tail6);
        tail6.addChildModel(tail7);
        tail7.addChildModel(tail8);
        tail8.addChildModel(tail9);
        tailRoot.addChildModel(tail1);

        KemonoModelBase.registerModel(this);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Tint red while hurt
        if (isHurt) {
            // Halving green and blue leaves red, so a white tint of (1, 1, 1) becomes (1, 0.5,
            // 0.5).
            green /= 2.0f;
            blue /= 2.0f;
        }

        super.func_225598_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks) {
        this.isHurt = entityIn.field_70737_aN != 0;

        // With the 0.067 factor one full cycle of the sway spans about 94 time units.
        float tailFactor = (entityIn.field_70173_aa + ageInTicks) * 0.067f;
        // Only tail1 has a base of -0.6, about which it swings by 0.1; every other segment swings
        // about 0 by 0.1 or 0.2.
        tail1.field_78795_f = -0.6f + MathHelper.func_76126_a(tailFactor) * 0.1f;
        // tail2 to tail4 use func_76134_b and the others func_76126_a of the same phase, so the
        // segments do not all peak together.
        tail2.field_78795_f = MathHelper.func_76134_b(tailFactor) * 0.1f;
        tail3.field_78795_f = MathHelper.func_76134_b(tailFactor) * 0.1f;
        tail4.field_78795_f = MathHelper.func_76134_b(tailFactor) * 0.2f;
        tail5.field_78795_f = MathHelper.func_76126_a(tailFactor) * 0.2f;
        tail6.field_78795_f = MathHelper.func_76126_a(tailFactor) * 0.2f;
        tail7.field_78795_f = MathHelper.func_76126_a(tailFactor) * 0.2f;
        tail8.field_78795_f = MathHelper.func_76126_a(tailFactor) * 0.1f;
        tail9.field_78795_f = MathHelper.func_76126_a(tailFactor) * 0.2f;

        // delta is scaled by limbSwingAmount, so an entity standing still (amount 0) gets no side
        // swing.
        float delta = (MathHelper.func_76134_b(limbSwing * 0.6662f) * 1.2f) * limbSwingAmount;
        // The share of delta rises from 0.3 at tail1 to 0.7 at tail7, then drops to 0.3 for the
        // last two segments.
        tail1.field_78796_g = delta * 0.3f;
        tail2.field_78796_g = delta * 0.3f;
        tail3.field_78796_g = delta * 0.3f;
        tail4.field_78796_g = delta * 0.4f;
        tail5.field_78796_g = delta * 0.5f;
        tail6.field_78796_g = delta * 0.6f;
        tail7.field_78796_g = delta * 0.7f;
        tail8.field_78796_g = delta * 0.3f;
        tail9.field_78796_g = delta * 0.3f;
    }
}

/*
 * Builds a tail of nine box segments hung off a body part from KemonoModelBase, then sets
 * per-segment values on every func_212843_a_ call. The constructor stacks the segments into one
 * parent-to-child chain and attaches only its first link to body. func_212843_a_ also records into
 * hurt whether the entity's field_70737_aN is nonzero. func_225598_a_ reads that flag, so it
 * reflects the latest func_212843_a_ call.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Tail model
 *
 */
public final class TailModel<T extends LivingEntity> extends BipedModel<T>
{

    /**
     * tail base
     */
    private ExtendedModelRenderer body;
    /**
     * tail
     */
    private ExtendedModelRenderer tail1,
            tail2,
            tail3,
            tail4,
            tail5,
            tail6,
            tail7,
            tail8,
            tail9;
    /**
     * Starts false, so func_225598_a_ passes its arguments through unchanged until func_212843_a_
     * first runs.
     */
    private boolean hurt = false;

    /**
     * Constructor
     */
    public TailModel()
    {
        super(0.0F);

        // The parts are per instance, so each TailModel builds and animates its own tail.
        body= KemonoModelBase.createBody(this);

        
        field_78090_t=22;
        field_78089_u=27;

        // Only tail1 has a non-zero y offset. Box widths run 3, 5, 7, 8, 9, 8, 6, 4, 2, each box
        // centred on x, for example -1.5 plus width 3.
        tail1 = new ExtendedModelRenderer(this, 0,0);
        tail1.setPosition(0.0F, 10.0F, 2.0F);
        tail1.addBox(-1.5F,-1.0F,  0.0F,  3,3,1, 0.0F);
        // Each later segment's z offset equals its predecessor's box depth, for example 2 after
        // tail4's depth of 2, so the boxes meet end to end.
        tail2 = new ExtendedModelRenderer(this, 0,0);
        tail2.setPosition(0.0F,  0.0F,  1.0F);
        tail2.addBox(-2.5F,-2.0F,  0.0F,  5,4,1, 0.0F);
        tail3 = new ExtendedModelRenderer(this, 0,0);
        tail3.setPosition(0.0F,  0.0F,  1.0F);
        tail3.addBox(-3.5F,-3.0F,  0.0F,  7,6,1, 0.0F);
        tail4 = new ExtendedModelRenderer(this, 0,0);
        tail4.setPosition(0.0F,  0.0F,  1.0F);
        tail4.addBox(-4.0F,-3.5F,  0.0F,  8,7,2, 0.0F);
        tail5 = new ExtendedModelRenderer(this, 0,0);
        tail5.setPosition(0.0F,  0.0F,  2.0F);
        tail5.addBox(-4.5F,-3.5F,  0.0F,  9,7,2, 0.0F);
        tail6 = new ExtendedModelRenderer(this, 0,9);
        tail6.setPosition(0.0F,  0.0F,  2.0F);
        tail6.addBox(-4.0F,-3.0F,  0.0F,  8,6,2, 0.0F);
        tail7 = new ExtendedModelRenderer(this, 0,17);
        tail7.setPosition(0.0F,  0.0F,  2.0F);
        tail7.addBox(-3.0F,-2.5F,  0.0F,  6,5,1, 0.0F);
        tail8 = new ExtendedModelRenderer(this, 0,23);
        tail8.setPosition(0.0F,  0.0F,  1.0F);
        tail8.addBox(-2.0F,-2.0F,  0.0F,  4,3,1, 0.0F);
        tail9 = new ExtendedModelRenderer(this, 0,24);
        tail9.setPosition(0.0F,  0.0F,  1.0F);
        tail9.addBox(-1.0F,-2.0F,  0.0F,  2,2,1, 0.0F);

        // Linked as one chain from tail1 to tail9, and only tail1 is added to body, so the rest
        // reach body through tail1.
        tail1.addChildModel(tail2);
        tail2.addChildModel(tail3);
        tail3.addChildModel(tail4);
        tail4.addChildModel(tail5);
        tail5.addChildModel(tail6);
        tail6.addChildModel(tail7);
        tail7.addChildModel(tail8);
        tail8.addChildModel(tail9);

        body.addChildModel(tail1);

        // Called last, once body and the full chain exist.
        KemonoModelBase.registerModel(this);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder builderIn, int packedlightIn, int packedOverlayIn, float p_225598_5_, float p_225598_6_, float p_225598_7_, float p_225598_8_) {
        // When hurt is set, only the sixth and seventh arguments are halved, for example 0.8
        // becomes 0.4.
        if(hurt) {
            p_225598_6_/=2;
            p_225598_7_/=2;
        }
        super.func_225598_a_(matrixStackIn, builderIn, packedlightIn, packedOverlayIn, p_225598_5_, p_225598_6_, p_225598_7_, p_225598_8_);
    }

    /**
     * Set model rotation angle
     */
    @Override
    public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks) {
        // Any nonzero value, positive or negative, sets hurt.
        hurt = entityIn.field_70737_aN!=0;
        // Every segment shares this phase scaled by 0.067. tail1 alone adds a fixed -0.6 to its
        // 0.1-amplitude term.
        float angle = entityIn.field_70173_aa+ageInTicks;
        tail1.field_78795_f=-0.6f+0.1f*MathHelper.func_76126_a(angle*0.067f);
        tail2.field_78795_f=0.1f*MathHelper.func_76134_b(angle*0.067f);
        tail3.field_78795_f=0.1f*MathHelper.func_76134_b(angle*0.067f);
        tail4.field_78795_f=0.2f*MathHelper.func_76134_b(angle*0.067f);
        tail5.field_78795_f=0.2f*MathHelper.func_76126_a(angle*0.067f);
        tail6.field_78795_f=0.2f*MathHelper.func_76126_a(angle*0.067f);
        tail7.field_78795_f=0.2f*MathHelper.func_76126_a(angle*0.067f);
        tail8.field_78795_f=0.1f*MathHelper.func_76126_a(angle*0.067f);
        tail9.field_78795_f=0.2f*MathHelper.func_76126_a(angle*0.067f);

        // Zero limbSwingAmount zeroes field_78796_g on every segment. With a cosine term of 1 and
        // limbSwingAmount 0.5, angleY is 0.6, so tail5 gets 0.3 and tail7 gets 0.42.
        float angleY = MathHelper.func_76134_b(limbSwing*0.6662f)*1.2f*limbSwingAmount;
        tail1.field_78796_g=angleY*0.30f;
        tail2.field_78796_g=angleY*0.3f;
        tail3.field_78796_g=angleY*0.3f;
        tail4.field_78796_g=angleY*0.4f;
        tail5.field_78796_g=angleY*0.5f;
        tail6.field_78796_g=angleY*0.6f;
        tail7.field_78796_g=angleY*0.7f;
        tail8.field_78796_g=angleY*0.3f;
        tail9.field_78796_g=angleY*0.3f;
    }
}

package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The fennec's tail: bushy, thickest in the middle, with a dark tip. The tail hangs from the
 * biped's body, sways slowly and swings with the walk.
 */
public final class TailFennecModel<T extends LivingEntity> extends BipedModel<T> {

    private final ExtendedModelRenderer[] tail = new ExtendedModelRenderer[6];
    private boolean hurt = false;

    public TailFennecModel() {
        super(0.0F);
        ExtendedModelRenderer body = KemonoModelBase.createBody(this);

        field_78090_t = 20;
        field_78089_u = 32;

        tail[0] = new ExtendedModelRenderer(this, 0, 0);
        tail[0].setPosition(0.0F, 10.0F, 2.0F);
        tail[0].addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        tail[1] = new ExtendedModelRenderer(this, 0, 0);
        tail[1].setPosition(0.0F, 0.0F, 2.0F);
        tail[1].addBox(-2.5F, -2.5F, 0.0F, 5, 5, 2);
        tail[0].addChildModel(tail[1]);
        tail[2] = new ExtendedModelRenderer(this, 0, 0);
        tail[2].setPosition(0.0F, 0.0F, 2.0F);
        tail[2].addBox(-3.0F, -3.0F, 0.0F, 6, 6, 3);
        tail[1].addChildModel(tail[2]);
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
        body.addChildModel(tail[0]);

        KemonoModelBase.registerModel(this);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Halving green and blue tints the tail red while the wearer is hurt.
        if (hurt) {
            green /= 2.0F;
            blue /= 2.0F;
        }
        super.func_225598_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        hurt = entity.field_70737_aN != 0;
        float time = entity.field_70173_aa + partialTick;
        // The root keeps its rest tilt and every segment sways on the same slow wave; the walk
        // swings the segments sideways, more towards the tip.
        float wave = MathHelper.func_76126_a(time * 0.067F) * 0.1F;
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_78795_f = (i == 0 ? -0.6F : 0.0F) + wave;
            tail[i].field_78796_g = swing * (0.2F + 0.1F * i);
        }
    }
}

package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The red fox's ears: two broad pointed fox ears. The ears hang from the biped's head, so they
 * follow its turn, and the model is drawn at 0.75 scale.
 */
public final class RedfoxModel<T extends LivingEntity> extends BipedModel<T> {

    private final ExtendedModelRenderer earR1;
    private final ExtendedModelRenderer earL1;
    private boolean hurt = false;

    public RedfoxModel() {
        super(0.0F);
        ExtendedModelRenderer earRoot = KemonoModelBase.createRoot(this);

        field_78090_t = 14;
        field_78089_u = 12;

        earR1 = new ExtendedModelRenderer(this, 0, 0);
        earR1.setPosition(-2.5F, -9.0F, 0.0F);
        earR1.addBox(-2.0F, -4.0F, -0.5F, 4, 4, 1);
        ExtendedModelRenderer earR2 = new ExtendedModelRenderer(this, 0, 5);
        earR2.addBox(-1.5F, -6.0F, -0.5F, 3, 2, 1);
        earR1.addChildModel(earR2);
        ExtendedModelRenderer earR3 = new ExtendedModelRenderer(this, 0, 8);
        earR3.addBox(-1.0F, -7.0F, -0.5F, 2, 1, 1);
        earR1.addChildModel(earR3);

        earL1 = new ExtendedModelRenderer(this, 0, 0);
        earL1.setPosition(2.5F, -9.0F, 0.0F);
        earL1.addBox(-2.0F, -4.0F, -0.5F, 4, 4, 1);
        ExtendedModelRenderer earL2 = new ExtendedModelRenderer(this, 0, 5);
        earL2.addBox(-1.5F, -6.0F, -0.5F, 3, 2, 1);
        earL1.addChildModel(earL2);
        ExtendedModelRenderer earL3 = new ExtendedModelRenderer(this, 0, 8);
        earL3.addBox(-1.0F, -7.0F, -0.5F, 2, 1, 1);
        earL1.addChildModel(earL3);

        earRoot.addChildModel(earR1);
        earRoot.addChildModel(earL1);
        setRestPose();

        KemonoModelBase.registerModel(this);
    }

    /** The ears lean outwards by their rest tilt. */
    private void setRestPose() {
        RenderHelper.setRotation(earR1, 0.0F, 0.0F, -0.3F);
        RenderHelper.setRotation(earL1, 0.0F, 0.0F, 0.3F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Halving green and blue tints the ears red while the wearer is hurt.
        if (hurt) {
            green /= 2.0F;
            blue /= 2.0F;
        }
        float size = 0.75F;
        // The head's rotation point is divided by the scale so that, after scaling by 0.75, the
        // head sits where it was; the stored point is put back after drawing.
        float headX = field_78116_c.field_78800_c;
        float headY = field_78116_c.field_78797_d;
        float headZ = field_78116_c.field_78798_e;
        field_78116_c.func_78793_a(headX / size, headY / size, headZ / size);
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(size, size, size);
        super.func_225598_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        matrixStack.func_227865_b_();
        field_78116_c.func_78793_a(headX, headY, headZ);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        hurt = entity.field_70737_aN != 0;
        float time = entity.field_70173_aa + partialTick;
        setRestPose();
        // The ears twitch only while the slow wave is near zero, about 3% of each cycle.
        if (Math.abs(MathHelper.func_76126_a(time * 0.015F) * 20.0F) <= 1.0F) {
            float twitch = MathHelper.func_76126_a(time * 1.6F) * 0.2F;
            earR1.field_78796_g -= twitch;
            earL1.field_78796_g += twitch;
        }
    }
}

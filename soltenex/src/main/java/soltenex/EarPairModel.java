package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * A pair of ears hung from the biped's head, so they follow its turn. The ears lean outwards by
 * their rest tilt and now and then twitch; the model is drawn at 0.75 scale and tinted red while
 * the wearer is hurt. A subclass places the ears and gives them their boxes and children.
 */
public abstract class EarPairModel<T extends LivingEntity> extends BipedModel<T> {

    /**
     * Protected so a subclass can give the ears boxes and children. setRestPose overwrites their
     * rotation on every pose call.
     */
    protected final ExtendedModelRenderer earR1;
    protected final ExtendedModelRenderer earL1;
    /** How far each ear leans outwards at rest, in radians. */
    private final float tilt;
    /**
     * Set in func_212843_a_ and read by the next render, so the pose call has to run before
     * drawing.
     */
    private boolean hurt = false;

    /**
     * Makes both ears at texture offset 0,0 and hangs them from the head. The texture size is set
     * first, as a part takes the model's texture size when it is made.
     */
    protected EarPairModel(int textureWidth, int textureHeight, float tilt) {
        super(0.0F);
        ExtendedModelRenderer earRoot = KemonoModelBase.createRoot(this);

        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        this.tilt = tilt;

        earR1 = new ExtendedModelRenderer(this, 0, 0);
        earL1 = new ExtendedModelRenderer(this, 0, 0);
        earRoot.addChildModel(earR1);
        earRoot.addChildModel(earL1);
        // The ears lean from the start, so a model drawn before any pose call is not upright.
        setRestPose();

        // Registered last, once both ears hang from the root.
        KemonoModelBase.registerModel(this);
    }

    /** The ears lean outwards by their rest tilt. */
    private void setRestPose() {
        // Subtracted from zero so that a zero tilt leaves the right ear at 0.0 rather than -0.0.
        RenderHelper.setRotation(earR1, 0.0F, 0.0F, 0.0F - tilt);
        RenderHelper.setRotation(earL1, 0.0F, 0.0F, tilt);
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
        // For example, a head Y of 3 becomes 4, and scaling by 0.75 brings it back to 3.
        field_78116_c.func_78793_a(headX / size, headY / size, headZ / size);
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(size, size, size);
        super.func_225598_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        matrixStack.func_227865_b_();
        field_78116_c.func_78793_a(headX, headY, headZ);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // Any nonzero value counts as hurt, including a negative one.
        hurt = entity.field_70737_aN != 0;
        float time = entity.field_70173_aa + partialTick;
        // Resetting first keeps the twitch below from adding up from frame to frame.
        setRestPose();
        // The ears twitch only while the slow wave is near zero, about 3% of each cycle.
        if (Math.abs(MathHelper.func_76126_a(time * 0.015F) * 20.0F) <= 1.0F) {
            // The ears turn by opposite signs, so the pair stays mirrored. The swing is at most
            // 0.2 rad.
            float twitch = MathHelper.func_76126_a(time * 1.6F) * 0.2F;
            earR1.field_78796_g -= twitch;
            earL1.field_78796_g += twitch;
        }
    }
}

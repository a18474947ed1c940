package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * A tail of segments, each hung from the one before and the root from the biped's body. The root
 * keeps its rest tilt, the tail sways slowly and swings with the walk, and it is tinted red while
 * the wearer is hurt. A subclass gives the root segment its box and builds the segments after it.
 */
public abstract class SegmentTailModel<T extends LivingEntity> extends BipedModel<T> {

    /** The segments from the root to the tip. */
    protected final ExtendedModelRenderer[] tail;
    /** The root segment's rest tilt about the x axis, in radians. */
    private final float rootTilt;
    private boolean hurt = false;

    /**
     * Makes the root segment at texture offset 0,0, hung from the body 10 pixels down and 2 back.
     * The texture size is set first, as a part takes the model's texture size when it is made.
     */
    protected SegmentTailModel(int textureWidth, int textureHeight, int segments, float rootTilt) {
        super(0.0F);
        ExtendedModelRenderer body = KemonoModelBase.createBody(this);

        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        // segments must be at least 1. Zero makes the tail[0] write fail, and a negative value
        // fails the array itself.
        tail = new ExtendedModelRenderer[segments];
        this.rootTilt = rootTilt;

        tail[0] = new ExtendedModelRenderer(this, 0, 0);
        tail[0].setPosition(0.0F, 10.0F, 2.0F);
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
        // hurt is refreshed here and read by the render method that follows.
        hurt = entity.field_70737_aN != 0;
        // partialTick smooths the sway between ticks. One wave cycle takes about 94 ticks, since
        // 2π / 0.067 ≈ 94.
        float time = entity.field_70173_aa + partialTick;
        // The root keeps its rest tilt and every segment sways on the same slow wave; the walk
        // swings the segments sideways, more towards the tip.
        float wave = MathHelper.func_76126_a(time * 0.067F) * 0.1F;
        // The swing peaks at 1.2 times limbSwingAmount and reverses with the walk cycle.
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        for (int i = 0; i < tail.length; i++) {
            tail[i].field_78795_f = (i == 0 ? rootTilt : 0.0F) + wave;
            // The yaw factor grows by 0.1 per segment: 0.2 at the root, 0.4 at the third, and 0.6
            // at the fifth.
            tail[i].field_78796_g = swing * (0.2F + 0.1F * i);
        }
    }
}

/*
 * Draws a biped model with two mirrored, tapering ears, shrunk to three quarters size, and moves
 * the ears in a slow idle cycle. The constructor builds each ear as a base box carrying four child
 * boxes and hangs both ears off a root from KemonoModelBase. func_212843_a_ runs with the entity,
 * recording whether it is hurt and setting the ear angles. func_225598_a_ then draws using that
 * flag. The ear parts sit in static fields, so each new instance replaces the parts held for all
 * instances.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

// Biped model with a pair of animated ears, rendered at 0.75 scale.
public final class EarModel2<T extends LivingEntity> extends BipedModel<T> {

    private static ExtendedModelRenderer earRoot;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer earR2;
    private static ExtendedModelRenderer earR3;
    private static ExtendedModelRenderer earR4;
    private static ExtendedModelRenderer earR5;
    private static ExtendedModelRenderer earR6;
    private static ExtendedModelRenderer earL1;
    private static ExtendedModelRenderer earL2;
    private static ExtendedModelRenderer earL3;
    private static ExtendedModelRenderer earL4;
    private static ExtendedModelRenderer earL5;
    private static ExtendedModelRenderer earL6;
    /**
     * Written by func_212843_a_ from the entity and read by the next func_225598_a_ call, so the
     * draw reflects the entity last animated.
     */
    private boolean isHurt = false;


    public EarModel2()
    {

        super(0.0f); // this is the scale
        earRoot = KemonoModelBase.createRoot(this);

        // Set before any ear part is constructed from this model.
        field_78090_t = 14;
        field_78089_u = 10;

        // The right ear base sits 2.5 to the side of centre and 10 up, and leans by -0.354 about
        // the third axis; the left ear base mirrors both signs.
        earR1 = new ExtendedModelRenderer(this, 0, 0);
        earR1.setPosition(-2.5f, -10.0f, 0.0f);
        earR1.addBox(-2.5f, -3.0f, -1.5f, 5, 3, 2, 0.0f);
        RenderHelper.setRotation(earR1, 0.0f, 0.0f, -0.354f);

        // The tiers sit at the base's origin, so each ear stacks upward: the base spans y -3 to 0,
        // then boxes fill -5 to -3, -6 to -5 and -7 to -6, narrowing from 5 wide to 4, 3 and 1.
        // earR2 and earR3 share texture offset (0, 5) and size and differ only in z start,
        // together covering z -1.5 to 0.
        earR2 = new ExtendedModelRenderer(this, 0, 5);
        earR2.setPosition(0.0f, 0.0f, 0.0f);
        earR2.addBox(-2.0f, -5.0f, -1.5f, 4, 2, 1, 0.0f);
        earR3 = new ExtendedModelRenderer(this, 0, 5);
        earR3.setPosition(0.0f, 0.0f, 0.0f);
        earR3.addBox(-2.0f, -5.0f, -1.0f, 4, 2, 1, 0.0f);
        earR4 = new ExtendedModelRenderer(this, 0, 8);
        earR4.setPosition(0.0f, 0.0f, 0.0f);
        earR4.addBox(-1.5f, -6.0f, -1.5f, 3, 1, 1, 0.0f);
        earR5 = new ExtendedModelRenderer(this, 0, 7);
        earR5.setPosition(0.0f, 0.0f, 0.0f);
        earR5.addBox(-0.5f, -7.0f, -1.5f, 1, 1, 1, 0.0f);
        earL1 = new ExtendedModelRenderer(this, 0, 0);
        earL1.setPosition(2.5f, -10.0f, 0.0f);
        earL1.addBox(-2.5f, -3.0f, -1.5f, 5, 3, 2, 0.0f);
        RenderHelper.setRotation(earL1, 0.0f, 0.0f, 0.354f);

        earL2 = new ExtendedModelRenderer(this, 0, 5);
        earL2.setPosition(0.0f, 0.0f, 0.0f);
        earL2.addBox(-2.0f, -5.0f, -1.5f, 4, 2, 1, 0.0f);
        earL3 = new ExtendedModelRenderer(this, 0, 5);
        earL3.setPosition(0.0f, 0.0f, 0.0f);
        earL3.addBox(-2.0f, -5.0f, -1.0f, 4, 2, 1, 0.0f);
        earL4 = new ExtendedModelRenderer(this, 0, 8);
        earL4.setPosition(0.0f, 0.0f, 0.0f);
        earL4.addBox(-1.5f, -6.0f, -1.5f, 3, 1, 1, 0.0f);
        earL5 = new ExtendedModelRenderer(this, 0, 7);
        earL5.setPosition(0.0f, 0.0f, 0.0f);
        earL5.addBox(-0.5f, -7.0f, -1.5f, 1, 1, 1, 0.0f);
        // Because the tiers sit at (0, 0, 0), attaching them to each base makes them follow that
        // base's offset and lean.
        earL1.addChildModel(earL2);
        earL1.addChildModel(earL3);
        earL1.addChildModel(earL4);
        earL1.addChildModel(earL5);
        earR1.addChildModel(earR3);
        earR1.addChildModel(earR2);
        earR1.addChildModel(earR4);
        earR1.addChildModel(earR5);
        earRoot.addChildModel(earR1);
        earRoot.addChildModel(earL1);

        KemonoModelBase.registerModel(this);
    }

    @Override
    public void func_225598_a_(MatrixStack matrix, IVertexBuilder vertexBuilder, int packedLight, int packedOverlay, float red, float limb_0, float limb_1, float alpha) {
        // When hurt, the values passed as limb_0 and limb_1 are halved before reaching the
        // parent's draw, for example 1.0 becomes 0.5; red and alpha pass through unchanged.
        final float fShrink = 0.75f;
        if (isHurt) {
            limb_0 /= 2;
            limb_1 /= 2;
        }

        // The head position is divided by the scale before the matrix scales by it, so after 0.75
        // it ends where it started. The stored position is put back after drawing, so the division
        // does not build up from call to call.
        final float headX = field_78116_c.field_78800_c;
        final float headY = field_78116_c.field_78797_d;
        final float headZ = field_78116_c.field_78798_e;
        field_78116_c.field_78800_c /= fShrink;
        field_78116_c.field_78797_d /= fShrink;
        field_78116_c.field_78798_e /= fShrink;
        // The scale sits between a push and a pop of the matrix stack, so the 0.75 shrink affects
        // only this model's parts and not what is drawn afterward.
        matrix.func_227860_a_();
        matrix.func_227862_a_(fShrink, fShrink, fShrink);
        super.func_225598_a_(matrix, vertexBuilder, packedLight, packedOverlay, red, limb_0, limb_1, alpha);
        matrix.func_227865_b_();
        field_78116_c.func_78793_a(headX, headY, headZ);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // Any nonzero field_70737_aN counts as hurt.
        isHurt = entity.field_70737_aN != 0;

        // Adding partialTick to the tick count keeps both waves smooth between ticks.
        float wave = (entity.field_70173_aa + partialTick);

        // Resting angles are applied first, so the twitch offset below starts from the same base
        // on each call instead of adding to the previous value.
        RenderHelper.setRotation(earR1, 0.0F, 0.3F, -0.354F);
        RenderHelper.setRotation(earL1, 0.0F, -0.3F, 0.354F);

        // The slow wave peaks at plus or minus 20 and repeats about every 419 ticks (2π / 0.015).
        float peak = MathHelper.func_76126_a(wave * 0.015F) * 20.0F;

        // twitch the ears only near the slow wave's zero crossing
        if (peak <= 1.0f && peak >= -1.0f) {
            // peak stays within ±1 only while the slow sine is within ±0.05, about 0.05 rad either
            // side of each zero. Each window therefore lasts roughly 6.7 ticks and comes twice per
            // slow period. Inside it, a fast sine with a period of about 3.9 ticks moves the two
            // ears by up to 0.2 in opposite directions.
            float delta = MathHelper.func_76126_a(wave * 1.6F) * 0.2F;
            earR1.field_78796_g -= delta;
            earL1.field_78796_g += delta;
        }
    }

}

/*
 * Draws a pair of animated ears, each built from several boxes hung on a shared head part, while
 * the normal biped parts are hidden. The constructor builds the parts once and stores them in
 * static fields, so every instance of the model shares the parts made by the most recent
 * constructor call. func_78086_a resets the ear rotations each frame and sometimes adds a quick
 * twitch; func_78088_a then draws only the head at three-quarter scale.
 */
package soltenex;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public final class ModelPetEars extends ModelBiped {
    private static CustomModelRenderer head;
    private static CustomModelRenderer rightEarBase;
    private static CustomModelRenderer rightEarTip;
    private static CustomModelRenderer rightEarInner;
    private static CustomModelRenderer rightEarLower;
    private static CustomModelRenderer rightEarFlap;
    private static CustomModelRenderer leftEarBase;
    private static CustomModelRenderer leftEarTip;
    private static CustomModelRenderer leftEarInner;
    private static CustomModelRenderer leftEarLower;
    private static CustomModelRenderer leftEarFlap;

    public ModelPetEars() {
        head = ModelSkillArm.createHead(this);
        // These are the texture sheet's width (12) and height (11), used together with the texture
        // offsets given to each part below.
        field_78090_t = 12;
        field_78089_u = 11;
        rightEarBase = new CustomModelRenderer(this, 0, 3);
        rightEarBase.addBox(-2.5F, -2.0F, -1.0F, 5, 3, 1);
        rightEarBase.setPosition(-3.0F, -10.5F, 1.0F);
        // -0.3490659 rad is -20 degrees, which tilts the right ear outward; the left ear uses +20
        // degrees to mirror it.
        RotationHelper.setRotation(rightEarBase, 0.0F, 0.0F, -0.3490659F);
        rightEarTip = new CustomModelRenderer(this, 0, 7);
        rightEarTip.addBox(-2.0F, -3.0F, -1.0F, 4, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        rightEarInner = new CustomModelRenderer(this, 0, 9);
        rightEarInner.addBox(-1.0F, -4.0F, -1.0F, 2, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        rightEarLower = new CustomModelRenderer(this, 0, 0);
        rightEarLower.addBox(-2.0F, -1.0F, -0.5F, 4, 2, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        rightEarFlap = new CustomModelRenderer(this, 0, 0);
        rightEarFlap.addBox(-1.5F, -2.0F, -0.5F, 3, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        leftEarBase = new CustomModelRenderer(this, 0, 3);
        leftEarBase.addBox(-2.5F, -2.0F, -1.0F, 5, 3, 1);
        leftEarBase.setPosition(3.0F, -10.5F, 1.0F);
        RotationHelper.setRotation(leftEarBase, 0.0F, 0.0F, 0.3490659F);
        leftEarTip = new CustomModelRenderer(this, 0, 7);
        leftEarTip.addBox(-2.0F, -3.0F, -1.0F, 4, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        leftEarInner = new CustomModelRenderer(this, 0, 9);
        leftEarInner.addBox(-1.0F, -4.0F, -1.0F, 2, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        leftEarLower = new CustomModelRenderer(this, 0, 0);
        leftEarLower.addBox(-2.0F, -1.0F, -0.5F, 4, 2, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        leftEarFlap = new CustomModelRenderer(this, 0, 0);
        leftEarFlap.addBox(-1.5F, -2.0F, -0.5F, 3, 1, 1);
        rightEarTip.setPosition(0.0F, 0.0F, 0.0F);
        // Children attached to a base part move and rotate with it, so animating only the two
        // bases moves the whole ear.
        leftEarBase.addPart(leftEarTip);
        leftEarBase.addPart(leftEarInner);
        leftEarBase.addPart(leftEarLower);
        leftEarBase.addPart(leftEarFlap);
        rightEarBase.addPart(rightEarInner);
        rightEarBase.addPart(rightEarTip);
        rightEarBase.addPart(rightEarLower);
        rightEarBase.addPart(rightEarFlap);
        head.addPart(rightEarBase);
        head.addPart(leftEarBase);
        ModelSkillArm.hideBipedParts(this);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float time, float netHeadYaw, float headPitch, float scale) {
        // The scale is reduced before it reaches both the rotation setup and the head render, so
        // the ears are posed and drawn at 75% size.
        scale = scale * 0.75F;
        func_78087_a(limbSwing, limbSwingAmount, time, netHeadYaw, headPitch, scale, entityIn);
        // Every branch below changes GL state, so it is all wrapped in one push that the pop at
        // the end of the method undoes; the colour is not covered by the pop and is reset there.
        GlStateManager.func_179094_E();

        // Child models are shrunk by another 0.75 and shifted down by 1.3125 × 0.75 = 0.984375.
        // Sneaking models are shifted down by 0.2 instead.
        if (field_78091_s) {
            float f = 0.75F;
            GlStateManager.func_179152_a(f, f, f);
            ModelSkillArm.translateStatic(0.0F, 1.3125F * f, 0.0F);
        } else if (entityIn.func_70093_af()) {
            ModelSkillArm.translateStatic(0.0F, 0.2F, 0.0F);
        }

        if (entityIn instanceof EntityLivingBase) {
            EntityLivingBase entitylivingbase = (EntityLivingBase)entityIn;

            // The ears are tinted red while the entity is hurt or dying, matching its body.
            if (entitylivingbase.field_70737_aN > 0 || entitylivingbase.field_70725_aQ > 0) {
                GlStateManager.func_179131_c(1.0F, 0.5F, 0.5F, 1.0F);
            }
        }

        // Only the head is drawn here; the ears are drawn as its children.
        head.func_78785_a(scale);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        float f = entitylivingbaseIn.field_70173_aa + partialTickTime;
        // A slow sine (period 2π/0.015 ≈ 419 ticks) scaled by 20 falls within ±1 only near its
        // zero crossings: about 6.7 ticks, twice per period. This limits the twitch to short
        // bursts.
        float f1 = MathHelper.func_76126_a(f * 0.015F) * 20.0F;
        // The base rotations are reset on every call, so the twitch offsets added below never
        // build up across frames.
        RotationHelper.setRotation(rightEarBase, 0.0F, 0.0F, -0.3490659F);
        RotationHelper.setRotation(leftEarBase, 0.0F, 0.0F, 0.3490659F);

        if (f1 <= 1.0F && f1 >= -1.0F) {
            // A fast sine with an amplitude of 0.2 rad is added to one ear's Y rotation and
            // subtracted from the other's, so the ears flick in opposite directions.
            float f2 = MathHelper.func_76126_a(f * 1.6F) * 0.2F;
            rightEarBase.field_78796_g -= f2;
            leftEarBase.field_78796_g += f2;
        }
    }
}

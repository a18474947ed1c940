/*
 * Builds one set of blank parts that carry the pose and are shared by every instance. On each
 * setRotationAngles call it rewrites their angles from a PlasmFoxEntity's state; func_225598_a_
 * later hands body1 to renderModel. setRotationAngles returns early unless the mob is a charged
 * PlasmFoxEntity. Otherwise it resets the main parts and applies walk swing, head angles and ear
 * twitch, then takes one base branch: flying, swimming, sleeping, idle variant, resting, default
 * standing or sitting. Flying returns after its tail work. Every other branch can get a
 * strength-driven mode pose on top, then optional tail sway and hand bob, then belly, frill, tuft
 * and attack-swing steps, with animateTail giving the shared idle tail wave.
 */
package erx.soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import soltenex.*;

/**
 * Holds no per-instance pose data of its own: each part is a static field, so two PlasmFoxModel
 * objects read and overwrite the same angles, and the last setRotationAngles call before drawing
 * decides what is shown.
 */
public final class PlasmFoxModel extends KemonoModelBase {

    /**
     * Static and null until the first constructor call; body1 doubles as the flag that tells the
     * constructor whether the shared parts already exist, and it is also the root handed to
     * renderModel.
     */
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer earL1;
    private static ExtendedModelRenderer bellyLower;
    private static ExtendedModelRenderer FrillLeftInner;
    private static ExtendedModelRenderer FrillRightOuter;
    private static ExtendedModelRenderer FrillRightInner;
    private static ExtendedModelRenderer tuft1;
    private static ExtendedModelRenderer tuft5;
    private static ExtendedModelRenderer tuft3;
    private static ExtendedModelRenderer bell;
    private static ExtendedModelRenderer Tag;
    private static ExtendedModelRenderer earTuftL2;
    private static ExtendedModelRenderer tuft6;
    private static ExtendedModelRenderer tuft7;
    private static ExtendedModelRenderer tuft8;
    private static ExtendedModelRenderer tuft2;
    private static ExtendedModelRenderer earTuftR2;
    private static ExtendedModelRenderer tuft4;
    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;
    private static ExtendedModelRenderer tail2;
    private static ExtendedModelRenderer tail3;
    private static ExtendedModelRenderer tail4;
    private static ExtendedModelRenderer tail5;
    private static ExtendedModelRenderer tail6;
    private static ExtendedModelRenderer tail7;
    private static ExtendedModelRenderer tail8;
    private static ExtendedModelRenderer tail9;
    /**
     * Looked up by index in setRotationAngles, where the entity's flee state picks the one entry
     * whose field_78806_j is set true; nothing in this file adds entries.
     */
    private static final List<ExtendedModelRenderer> allParts = new ArrayList<>();

    /**
     * The parts are shared by every instance and made once. No boxes are given for them, so they
     * are blank parts that carry the pose; the main ones are bound to the base model.
     */
    public PlasmFoxModel() {
        // The null check on body1 makes creation happen once, so every part is built with the
        // first instance as its model argument and later instances reuse those same objects.
        if (body1 == null) {
            body1 = new ExtendedModelRenderer(this, 0, 0);
            body2 = new ExtendedModelRenderer(this, 0, 0);
            legR = new ExtendedModelRenderer(this, 0, 0);
            legL = new ExtendedModelRenderer(this, 0, 0);
            tail1 = new ExtendedModelRenderer(this, 0, 0);
            armR = new ExtendedModelRenderer(this, 0, 0);
            armL = new ExtendedModelRenderer(this, 0, 0);
            head = new ExtendedModelRenderer(this, 0, 0);
            armR2 = new ExtendedModelRenderer(this, 0, 0);
            armL2 = new ExtendedModelRenderer(this, 0, 0);
            earR1 = new ExtendedModelRenderer(this, 0, 0);
            earL1 = new ExtendedModelRenderer(this, 0, 0);
            bellyLower = new ExtendedModelRenderer(this, 0, 0);
            FrillLeftInner = new ExtendedModelRenderer(this, 0, 0);
            FrillRightOuter = new ExtendedModelRenderer(this, 0, 0);
            FrillRightInner = new ExtendedModelRenderer(this, 0, 0);
            tuft1 = new ExtendedModelRenderer(this, 0, 0);
            tuft5 = new ExtendedModelRenderer(this, 0, 0);
            tuft3 = new ExtendedModelRenderer(this, 0, 0);
            bell = new ExtendedModelRenderer(this, 0, 0);
            Tag = new ExtendedModelRenderer(this, 0, 0);
            earTuftL2 = new ExtendedModelRenderer(this, 0, 0);
            tuft6 = new ExtendedModelRenderer(this, 0, 0);
            tuft7 = new ExtendedModelRenderer(this, 0, 0);
            tuft8 = new ExtendedModelRenderer(this, 0, 0);
            tuft2 = new ExtendedModelRenderer(this, 0, 0);
            earTuftR2 = new ExtendedModelRenderer(this, 0, 0);
            tuft4 = new ExtendedModelRenderer(this, 0, 0);
            legR2 = new ExtendedModelRenderer(this, 0, 0);
            legL2 = new ExtendedModelRenderer(this, 0, 0);
            tail2 = new ExtendedModelRenderer(this, 0, 0);
            tail3 = new ExtendedModelRenderer(this, 0, 0);
            tail4 = new ExtendedModelRenderer(this, 0, 0);
            tail5 = new ExtendedModelRenderer(this, 0, 0);
            tail6 = new ExtendedModelRenderer(this, 0, 0);
            tail7 = new ExtendedModelRenderer(this, 0, 0);
            tail8 = new ExtendedModelRenderer(this, 0, 0);
            tail9 = new ExtendedModelRenderer(this, 0, 0);
        }
        // Runs for every instance, even when the parts already existed, so each new model's
        // base-class slots point at the shared static parts.
        headPart = head;
        bodyPart = body1;
        bodyPart2 = body2;
        rightArmPart = armR;
        rightArmPart2 = armR2;
        leftArmPart = armL;
        leftArmPart2 = armL2;
        rightLegPart = legR;
        rightLegPart2 = legR2;
        leftLegPart = legL;
        leftLegPart2 = legL2;
        // Marks the base slots as filled before pivotPart and the heights are set from them.
        partsAssigned = true;
        pivotPart = body1;
        // Both heights come from KemonoModelBase.partHeight: legHeight uses only the upper left
        // leg, while standingHeight adds legL, legL2 and body1, so changing any of those three
        // parts changes the standing figure.
        legHeight = KemonoModelBase.partHeight(legL);
        standingHeight = KemonoModelBase.partHeight(legL) + KemonoModelBase.partHeight(legL2) + KemonoModelBase.partHeight(body1);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        renderModel(body1, body1, matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    /**
     * All tail segments share the phase ticks * 0.067; tail1 keeps a -0.6 base tilt.
     */
    private void animateTail(float ticks) {
        // Only field_78795_f is written here, so the callers rely on field_78796_g and
        // field_78808_h having been zeroed earlier in setRotationAngles. Segments 4 to 7 and 9
        // swing with amplitude 0.2, the rest 0.1; tail2 to tail4 use func_76134_b, the others
        // func_76126_a. Example: at ticks 100 every segment uses the phase 6.7.
        tail1.field_78795_f = -0.6F + MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
        tail2.field_78795_f = MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
        tail3.field_78795_f = MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
        tail4.field_78795_f = MathHelper.func_76134_b(ticks * 0.067F) * 0.2F;
        tail5.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;
        tail6.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;
        tail7.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;
        tail8.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
        tail9.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;
    }

    @Override
    public void setRotationAngles(MatrixStack mStack, Mob fox, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Leaves without touching any part for other mob types, so the parts keep whatever pose
        // the last PlasmFox call left.
        if (!(fox instanceof PlasmFoxEntity)) {
            return;
        }
        PlasmFoxEntity fox0 = (PlasmFoxEntity) fox;
        // An uncharged fox also returns before any reset, so it is drawn in the pose from the most
        // recent charged call.
        if (!fox0.isCharged()) {
            return;
        }
        // animStartTicks is latched only while negative, so later frames keep the first value seen. A
        // tick count of 0 at latch time gives an offset of 0, the same as no offset.
        if (animStartTicks < 0) {
            animStartTicks = fox0.field_70173_aa;
        }
        // Adds the latched start offset to the frame age. Example: ageInTicks 20.5 and
        // animStartTicks 300 give ticks 320.5, and ticks % 1.0F later yields 0.5 for getHeadRoll
        // and animateSpecial.
        float ticks = ageInTicks + animStartTicks;
        boolean flag3 = false;
        boolean isStanding = false;
        // Sets the baseline every branch writes on; later steps that use += on the head, legs or
        // arms add to the values these resets leave.
        this.resetAll();
        prepareBody(body1);
        resetPart(body1);
        resetPart(body2);
        resetPart(legL);
        resetPart(legL2);
        resetPart(legR);
        resetPart(legR2);
        resetPart(armR);
        resetPart(armR2);
        resetPart(armL);
        resetPart(armL2);
        resetPart(legR);
        resetPart(legR2);
        resetPart(legL);
        resetPart(legL2);
        // Applies the walk swing only when limbSwing is nonzero; with limbSwing exactly 0 the arms
        // and legs keep their reset angles. The arm amplitude is 1.5 × 0.5 × limbSwingAmount, so
        // an amount of 0.8 gives 0.6, and the legs use 1.4 × 0.8 = 1.12 with the phase shifted by
        // π relative to the arms.
        if (limbSwing != 0) {
            //walking pose
            armR.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F) + (float)Math.PI) * 1.5F * limbSwingAmount * 0.5F;
            // Left limbs mirror the right ones by negation, so the two sides always swing opposite
            // each other in this step.
            armL.field_78795_f = -armR.field_78795_f;
            legR.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F)) * 1.4F * limbSwingAmount;
            legL.field_78795_f = -legR.field_78795_f;
        }
        // A state below 0 or at least allParts.size() matches no index, which leaves every entry
        // in allParts hidden.
        int state = fox0.getFleeState();
        // only the part at the current state's index is shown
        for (int i = allParts.size() - 1; i >= 0; --i) {
            allParts.get(i).field_78806_j = i == state;
        }
        // Converts degrees to radians by π/180. Example: a netHeadYaw of 45 gives about 0.785 and
        // a headPitch of -30 gives about -0.524.
        head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
        head.field_78795_f = headPitch * ((float)Math.PI / 180F);
        // The head roll comes from the entity, fed only with the fractional part of ticks.
        head.field_78808_h = fox0.getHeadRoll(ticks % 1.0F);

        // Sets the ears to a fixed spread of ±0.3 each frame so the twitch below adds to a known
        // base rather than to last frame's value.
        earR1.field_78796_g = 0.3F;
        earL1.field_78796_g = -0.3F;

        // The slow phase ticks × 0.015 is scaled by 20, so the twitch runs only while
        // func_76126_a's result lies within ±0.05. The fast phase ticks × 1.6 then moves the two
        // ears in opposite directions by the same f.
        float noise = MathHelper.func_76126_a(ticks * 0.015F) * 20.0f;
        if (noise <= 1.0f && noise >= -1.0f) {
            float f = MathHelper.func_76126_a(ticks * 1.6F) * 0.2F;
            earR1.field_78796_g -= f;
            earL1.field_78796_g += f;
        }

        // Zeroes yaw and roll on all nine tail segments so the += sway steps below start from 0
        // within this frame; field_78795_f is left for each branch to set.
        this.tail1.field_78796_g = 0.0F;
        this.tail2.field_78796_g = 0.0F;
        this.tail3.field_78796_g = 0.0F;
        this.tail4.field_78796_g = 0.0F;
        this.tail5.field_78796_g = 0.0F;
        this.tail6.field_78796_g = 0.0F;
        this.tail7.field_78796_g = 0.0F;
        this.tail8.field_78796_g = 0.0F;
        this.tail9.field_78796_g = 0.0F;
        this.tail1.field_78808_h = 0.0F;
        this.tail2.field_78808_h = 0.0F;
        this.tail3.field_78808_h = 0.0F;
        this.tail4.field_78808_h = 0.0F;
        this.tail5.field_78808_h = 0.0F;
        this.tail6.field_78808_h = 0.0F;
        this.tail7.field_78808_h = 0.0F;
        this.tail8.field_78808_h = 0.0F;
        this.tail9.field_78808_h = 0.0F;

        // Flying takes the idle tail wave and animateSpecial, then returns, so poses, tail sway,
        // hand bob, belly and frill motion and the attack swing are all skipped while flying.
        if (fox0.isFlying) {
            animateTail(ticks);
            animateSpecial(fox0, ticks % 1.0f, ticks, limbSwing, limbSwingAmount, 1.0f);
            return;
        }
        boolean f2 = fox0.isSitting();

        // With flying already returned, this branch needs only a positive isSwimming. It takes
        // priority over sitting, since f2 is not checked here.
        if (!fox0.isFlying && fox0.isSwimming > 0) {
            //SWIMMING
            head.field_78795_f += -0.3f;

            // With field_217112_c at or below 0 both arms reach forward equally at -1.9. Otherwise
            // getMainSide picks which arm is lifted less, to -1.0.
            if (this.field_217112_c <= 0.0f) {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.9F;
            }
            else if (getMainSide(fox) == HandSide.RIGHT) {
                armR.field_78795_f = -1.0F;
                armL.field_78795_f = -1.9F;
            }
            else {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.0F;
            }
            //swim pose
            float f3 = MathHelper.func_76134_b(ticks * (fox0.isSwimming == 2 ? 1.2F : 0.2F)) * 0.4F;
            legR.field_78795_f = 0.3f + f3;
            legL.field_78795_f = 0.3f - f3;

            // Only tail1 to tail6 get a fixed pitch here, while all nine segments get an added yaw
            // wave on the phase ticks × 0.067.
            tail1.field_78795_f = -1.2F;
            tail2.field_78795_f = 0.15F;
            tail3.field_78795_f = 0.15F;
            tail4.field_78795_f = 0.15F;
            tail5.field_78795_f = 0.15F;
            tail6.field_78795_f = 0.15F;
            tail1.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;
            // Moves the matrix first and then tips it 30 degrees about the x axis, so the tilt
            // pivots about the moved origin; swapping the two calls changes where the body ends
            // up.
            KemonoModelBase.translate(mStack, 0.0f, 0.2f, -0.4f);
            KemonoModelBase.rotate(mStack, 30.0f, 1.0f, 0.0f, 0.0f);
        }
        else if (!f2 && !fox0.isFlying) {
            // Sleeping needs both the sleep flag and a positive bed value. Values 1 to 4 pick a
            // lying orientation through setBodyRotation. Any other positive value leaves the reset pose
            // but still turns on the walk-driven tail sway.
            if (fox0.func_70608_bn() && fox0.getOnBed() > 0) {
                //SLEEPING
                switch (fox0.getOnBed()) {
                    // The head pitch, arm pose and tail roll are set absolutely, while the leg
                    // angles are added to the reset values with +=.
                    case 1:
                        this.setBodyRotation(mStack, 0.0f);
                        // f6 adds a 0.084 offset to a small breathing wave, and the arms apply it
                        // with opposite signs on their field_78808_h.
                        float f6 = MathHelper.func_76126_a(ticks * 0.067F) * 0.025F + 0.084f;
                        RenderHelper.setRotation(armR, 0.12217305F, 0.0F, -0.08726646F - f6);
                        RenderHelper.setRotation(armR2, -1.5358897F, -0.82030475F, 0.41887903F);
                        RenderHelper.setRotation(armL, 0.12217305F, 0.0F, 0.08726646F + f6);
                        RenderHelper.setRotation(armL2, -1.5358897F, 0.82030475F, -0.41887903F);
                        // f7 sets the head pitch outright but is added to the upper legs, and f8
                        // bends both lower legs by the same 0.45.
                        float f7 = 0.2f;
                        head.field_78795_f = f7;
                        legR.field_78796_g += -f7;
                        legL.field_78796_g += f7;
                        legR.field_78795_f += -f7;
                        legL.field_78795_f += -f7;
                        float f8 = 0.45f;
                        legR2.field_78795_f += f8;
                        legL2.field_78795_f += f8;
                        this.tail1.field_78795_f = -1.5F;
                        tail2.field_78808_h = 0.05f;
                        tail3.field_78808_h = 0.05f;
                        tail4.field_78808_h = 0.05f;
                        tail5.field_78808_h = -0.05f;
                        tail6.field_78808_h = -0.05f;
                        tail7.field_78808_h = -0.05f;
                        tail8.field_78808_h = -0.05f;
                        tail9.field_78808_h = -0.02f;
                        break;
                    case 2:
                        // The angle given to setBodyRotation picks how the body lies: 0, -104, 106 or
                        // -180 for bed values 1 to 4.
                        this.setBodyRotation(mStack, -104.0f);
                        head.field_78795_f = 0.3f;
                        this.body2.field_78795_f = 0.4f;
                        this.body2.field_78796_g = 0.4f;
                        float f9 = MathHelper.func_76126_a(ticks * 0.067F) * 0.025F;
                        RenderHelper.setRotation(armR, -0.7740535F - f9, -0.7285004F, -0.31869712F);
                        RenderHelper.setRotation(armR2, -0.4886922F + f9, 0.0F, 0.68294734F);
                        RenderHelper.setRotation(armL, -1.4114478F + f9 / 2f, 0.3642502F, -0.08726646F);
                        RenderHelper.setRotation(armL2, -0.6457718F, 0.034906585F, 0.0F);
                        legR.field_78795_f = -1.092f;
                        legR.field_78796_g = -0.174f;
                        legL.field_78795_f = -0.637f;
                        legL.field_78796_g = 0.174f;
                        legR2.field_78795_f = 0.593f;
                        legR2.field_78796_g = 0.174f;
                        legR2.field_78808_h = -0.43f;
                        legL2.field_78795_f = 0.959f;
                        tail1.field_78795_f = -0.593f;
                        tail2.field_78795_f = -0.049f;
                        tail3.field_78795_f = -0.049f;
                        tail4.field_78795_f = -0.049f;
                        tail5.field_78795_f = -0.049f;
                        tail6.field_78795_f = -0.049f;
                        tail7.field_78795_f = -0.049f;
                        tail8.field_78795_f = -0.049f;
                        tail9.field_78795_f = 0.049f;
                        tail1.field_78796_g = 0.174f;
                        tail2.field_78796_g = 0.174f;
                        tail3.field_78796_g = 0.174f;
                        tail4.field_78796_g = -0.08f;
                        tail5.field_78796_g = -0.08f;
                        tail6.field_78796_g = -0.034f;
                        tail7.field_78796_g = -0.034f;
                        tail1.field_78808_h = 0.049f;
                        tail2.field_78808_h = 0.049f;
                        tail3.field_78808_h = 0.049f;
                        tail4.field_78808_h = -0.049f;
                        tail5.field_78808_h = -0.049f;
                        tail6.field_78808_h = -0.049f;
                        tail7.field_78808_h = -0.049f;
                        tail8.field_78808_h = -0.049f;
                        tail9.field_78808_h = -0.02f;
                        break;
                    // Lies at 106 with the body twisted the other way from case 2; the arm bob f10
                    // is halved on armR and negated on armL2.
                    case 3:
                        this.setBodyRotation(mStack, 106.0f);
                        head.field_78795_f = 0.6f;
                        this.body2.field_78795_f = 0.8f;
                        this.body2.field_78796_g = -0.4f;
                        float f10 = MathHelper.func_76126_a(ticks * 0.067F) * 0.025F;
                        RenderHelper.setRotation(armR, -0.68294734F - f10 / 2f, 0.13665928F, -0.63739425F);
                        RenderHelper.setRotation(armR2, -0.5009095F, -0.5009095F, -1.6845918F);
                        RenderHelper.setRotation(armL, -0.3642502F + f10, 0.8651597F, -0.08726646F);
                        RenderHelper.setRotation(armL2, -1.9123572F + -f10, 0.0F, 0.4098033F);
                        legR.field_78795_f = -1.684f;
                        legR.field_78796_g = -0.174f;
                        legL.field_78795_f = -1.639f;
                        legL.field_78796_g = 0.174f;
                        legR2.field_78795_f = 2.003f;
                        legR2.field_78796_g = 0.227f;
                        legL2.field_78795_f = 2.231f;
                        legL2.field_78796_g = -0.136f;
                        legL2.field_78808_h = -0.182f;
                        tail1.field_78795_f = -0.6f;
                        tail2.field_78795_f = -0.1f;
                        tail3.field_78795_f = -0.1f;
                        tail4.field_78795_f = -0.1f;
                        tail5.field_78795_f = -0.1f;
                        tail6.field_78795_f = -0.1f;
                        tail7.field_78795_f = -0.2f;
                        tail8.field_78795_f = -0.2f;
                        tail9.field_78795_f = -0.2f;
                        tail1.field_78796_g = -1.0f;
                        tail2.field_78796_g = 0.1f;
                        tail3.field_78796_g = 0.1f;
                        tail4.field_78796_g = 0.1f;
                        tail5.field_78796_g = 0.08f;
                        break;
                    // The upside-down lie at -180 uses the smaller bob factor 0.02 and leaves the
                    // upper-leg pitch at its reset value, changing only their yaw.
                    case 4:
                        this.setBodyRotation(mStack, -180.0f);
                        head.field_78795_f = -0.3f;
                        this.body2.field_78795_f = -0.25f;
                        float f11 = MathHelper.func_76126_a(ticks * 0.067F) * 0.02F;

                        RenderHelper.setRotation(armR, -2.276433F -f11, 0.13665928F, -0.5462881F);
                        RenderHelper.setRotation(armR2, 2.959555F + f11, -1.0016445F, 1.6845918F);
                        RenderHelper.setRotation(armL, -1.8668041F - f11, -0.5009095F, -0.27314404F);
                        RenderHelper.setRotation(armL2, 1.2292354F + f11, 2.5497515F, 2.2310543F);
                        legR.field_78796_g = -0.227f;
                        legL.field_78796_g = 0.182f;
                        legR2.field_78808_h = 0.136f;
                        legL2.field_78796_g = -0.091f;
                        legL2.field_78808_h = -0.091f;
                        tail1.field_78795_f = -1.3f;
                        tail2.field_78795_f = -0.1f;
                        tail3.field_78795_f = -0.1f;
                        tail4.field_78795_f = -0.1f;
                        tail5.field_78795_f = -0.1f;
                        tail6.field_78795_f = -0.1f;
                        tail7.field_78795_f = -0.1f;
                        tail8.field_78795_f = -0.1f;
                        tail9.field_78795_f = 0.1f;
                        break;
                    default:
                        break;
                }
                // Set after the switch, so a bed value with no case still turns on the walk-driven
                // tail sway.
                flag3 = true;
            }
            else if (fox0.getStrength() == 0 && fox0.getVariant() > 0) {
                flag3 = true;
                if (fox0.getVariant() == 2) {
                    float f10 = MathHelper.func_76126_a(ticks * 0.067F) * 0.04F;
                    head.field_78796_g += MathHelper.func_76126_a(ticks * 0.2F) * 0.3f;
                    RenderHelper.setRotation(body2, 0.4F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armR, -0.4553564F -f10, -0.41887903F, -0.17453292F);
                    RenderHelper.setRotation(armR2, 0.22759093F, -1.0016445F, -0.4553564F);
                    RenderHelper.setRotation(armL, -0.5061455F - f10, 0.18203785F, 0.17453292F);
                    RenderHelper.setRotation(armL2, 0.27314404F, 1.0927507F, 0.59184116F);
                }
                else if (fox0.getVariant() == 3) {
                    float f10 = MathHelper.func_76126_a(ticks * 0.067F) * 0.04F;
                    head.field_78796_g += MathHelper.func_76126_a(ticks * 0.2F) * 0.3f;
                    RenderHelper.setRotation(body2, 0.4F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armR, -0.5235988F - f10, 0.6981317F, 0.0F);
                    RenderHelper.setRotation(armR2, -0.7853982F, -0.4712389F, -2.3561945F);
                    RenderHelper.setRotation(armL, -0.5235988F - f10, -0.6981317F, 0.0F);
                    RenderHelper.setRotation(armL2, -0.7853982F, 0.4712389F, 2.3561945F);
                }
                else {
                    float f10 = MathHelper.func_76126_a(ticks * 0.067F) * 0.03F;
                    RenderHelper.setRotation(armR, -0.43633232F, 0.08726646F + f10, -0.61086524F);
                    RenderHelper.setRotation(armR2, -1.0471976F, -0.43633232F - f10, -1.3089969F);
                    RenderHelper.setRotation(armL, -0.43633232F, 0.08726646F - f10, 0.61086524F);
                    RenderHelper.setRotation(armL2, -1.1838568F, 0.43633232F + f10, 1.3089969F);
                }
                // All three idle variants finish with the shared idle tail wave.
                animateTail(ticks);
            }
            else if (fox0.isResting()) {
                flag3 = true;
                armR.field_78795_f = -0.2F;
                armL.field_78795_f = -0.2F;
                armR.field_78808_h = -0.15F;
                armL.field_78808_h = 0.15F;
                float f10 = MathHelper.func_76126_a(ticks * 0.067F) * 0.025F;
                armR2.field_78795_f = -0.1F;
                armL2.field_78795_f = -0.1F;
                armR2.field_78808_h = -0.125f - f10;
                armL2.field_78808_h = 0.125f + f10;
                animateTail(ticks);
            }
            else {
                //default
                isStanding = true;
                flag3 = true;
                animateTail(ticks);
            }
        }
        else {
            //SITTING or airborne
            isStanding = true;
            legR.field_78795_f = -1.5F;
            legR.field_78796_g = 0.1F;
            legR.field_78808_h = 0.04F;
            legL.field_78795_f = -1.5F;
            legL.field_78796_g = -0.1F;
            legL.field_78808_h = -0.04F;

            armR.field_78795_f = 0.2f;
            armL.field_78795_f = 0.2f;
            tail1.field_78795_f = -0.2F;
            tail2.field_78795_f = 0.05F;
            tail3.field_78795_f = 0.05F;
            tail4.field_78795_f = 0.05F;
            tail5.field_78795_f = 0.05F;
            // The sitting tail gets yaw waves added on top of the zeroed yaw, while only segments
            // 1 to 5 get a fixed pitch.
            tail1.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ticks * 0.067F) * 0.2F;

            KemonoModelBase.translate(mStack, 0.0f, 0.45f, 0.0f);
        }

        // Runs after the base branch, so the mode pose overwrites the arm, body and head angles
        // that branch set. This includes sleeping and sitting, since nothing here checks for them.
        if (fox0.getStrength() != 0) {
            //POSES
            boolean special = false;
            boolean tailFree = false;
            // f12 is shared by the modes that twist body2 and the head against each other. Modes 2
            // and 4 scale it by 0.3, modes 6 and 8 by 0.2, and modes 10 and 12 by 0.15 on body1
            // and body2.
            float f12 = MathHelper.func_76126_a(ticks * 0.2F) * 0.2F;
            switch (fox0.getMode()) {
                // Mode 0 copies the resting arm layout with a wider ±0.2 roll, adds f12 to the
                // head yaw and tilts the head down by 0.3.
                case 0:
                    special = true;
                    head.field_78796_g += f12;
                    head.field_78795_f += 0.3f;
                    armR.field_78795_f = -0.2F;
                    armL.field_78795_f = -0.2F;
                    armR.field_78808_h = -0.2F;
                    armL.field_78808_h = 0.2F;
                    float bob = MathHelper.func_76126_a(ticks * 0.067F) * 0.025F;
                    armR2.field_78795_f = -0.1F;
                    armL2.field_78795_f = -0.1F;
                    armR2.field_78808_h = -0.125f - bob;
                    armL2.field_78808_h = 0.125f + bob;
                    break;
                case 2:
                    special = true;
                    RenderHelper.setRotation(this.body2, -0.08726646F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.0F, -0.4537856F, -0.17453292F);
                    RenderHelper.setRotation(armL2, -2.4085543F, 0.3642502F, 0.4098033F);
                    RenderHelper.setRotation(armR, 0.0F, 0.4537856F, 0.17453292F);
                    RenderHelper.setRotation(armR2, -2.4085543F, -0.2617994F, -0.2617994F);
                    float f17 = f12 * 0.3F;
                    this.body2.field_78796_g += f17;
                    head.field_78796_g -= f17;
                    tailFree = true;
                    break;
                // The odd modes from 3 to 17 turn the whole matrix about the y axis. The 0.01
                // factor is multiplied by 57.295776, which converts radians to degrees, so each
                // unit of func_76126_a becomes about 0.573 degrees.
                case 3:
                    //rotate
                    RenderHelper.setRotation(this.body2, 0.18203785F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.34906584F, 0.2268928F, 0.2617994F);
                    RenderHelper.setRotation(armL2, -0.91053826F, 0.8196066F, 1.0471976F);
                    RenderHelper.setRotation(armR, -0.34906584F, -0.2268928F, -0.2617994F);
                    RenderHelper.setRotation(armR2, -1.1693707F, -0.87266463F, -1.0471976F);
                    float poseTimer5 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer5 *= 57.295776F;
                    // Changes mStack, not a part angle, so the turn also affects anything drawn
                    // with this matrix after the call.
                    KemonoModelBase.rotate(mStack, poseTimer5, 0.0f, 1.0f, 0.0f);
                    break;
                case 4:
                    special = true;
                    RenderHelper.setRotation(this.body2, 0.091106184F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.2268928F, 0.4886922F, 0.0F);
                    RenderHelper.setRotation(armL2, 0.13665928F, 0.87266463F, 0.17453292F);
                    RenderHelper.setRotation(armR, -0.2268928F, -0.4886922F, 0.0F);
                    RenderHelper.setRotation(armR2, 0.04363323F, -0.87266463F, -0.17453292F);
                    float f18 = f12 * 0.3F;
                    this.body2.field_78796_g += f18;
                    head.field_78796_g -= f18;
                    break;
                case 5:
                    //rotate
                    RenderHelper.setRotation(this.body2, -0.18203785F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.68294734F, 0.2268928F, 0.2617994F);
                    RenderHelper.setRotation(armL2, -0.091106184F, 2.0943952F, 1.6390387F);
                    RenderHelper.setRotation(armR, 0.4553564F, -0.2268928F, -0.2617994F);
                    RenderHelper.setRotation(armR2, -0.3642502F, -2.0943952F, -1.6845918F);
                    float poseTimer6 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer6 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer6, 0.0f, 1.0f, 0.0f);
                    break;
                case 6:
                    special = true;
                    RenderHelper.setRotation(this.body2, -0.05235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.13613568F, -0.17453292F, -0.13613568F);
                    RenderHelper.setRotation(armR2, -0.08726646F, 0.045378562F, -0.17453292F);
                    RenderHelper.setRotation(armR, 0.13613568F, 0.17453292F, 0.13613568F);
                    RenderHelper.setRotation(armL2, -0.08726646F, -0.045378562F, 0.17453292F);
                    float f19 = f12 * 0.2F;
                    this.body2.field_78796_g += f19;
                    head.field_78796_g -= f19;
                    tailFree = true;
                    break;
                // Mode 7 is the only matrix-rotating mode that also sets special, so it gets the
                // pose tail wave without the tailFree lift.
                case 7:
                    special = true;
                    RenderHelper.setRotation(armL, -0.5009095F, -0.3642502F, 0.08726646F);
                    RenderHelper.setRotation(armL2, -2.4586453F, 2.1399481F, -1.2747885F);
                    RenderHelper.setRotation(armR, -0.31869712F, 0.5009095F, -0.045553092F);
                    RenderHelper.setRotation(armR2, -0.31869712F, -1.1383038F, -1.2747885F);
                    float poseTimer7 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer7 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer7, 0.0f, 1.0f, 0.0f);
                    break;
                case 8:
                    special = true;
                    RenderHelper.setRotation(this.body2, 0.40142572F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.54105204F, 0.08726646F, 0.08726646F);
                    RenderHelper.setRotation(armL2, 0.0F, 1.4486233F, 0.17453292F);
                    RenderHelper.setRotation(armR, -0.54105204F, 0.08726646F, -0.08726646F);
                    RenderHelper.setRotation(armR2, 0.0F, -1.4486233F, -0.17453292F);
                    float f20 = f12 * 0.2F;
                    this.body2.field_78796_g += f20;
                    head.field_78796_g -= f20;
                    break;
                case 9:
                    RenderHelper.setRotation(this.body2, -0.034906585F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.4098033F, 0.0F, -0.18203785F);
                    RenderHelper.setRotation(armL2, -3.0960395F, 1.3658947F, -1.6845918F);
                    RenderHelper.setRotation(armR, 0.3642502F, -0.3642502F, 0.045553092F);
                    RenderHelper.setRotation(armR2, -0.22759093F, -1.6845918F, -1.6390387F);
                    float poseTimer9 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer9 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer9, 0.0f, 1.0f, 0.0f);
                    break;
                case 10:
                    special = true;
                    // Hands the head and body2 to RenderHelper.setRotation and then subtracts f12
                    // from the head yaw, so the head stays sway-driven in this mode.
                    RenderHelper.setRotation(this.head, 0.5F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, 0.1F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -1.0925761F, -0.27401668F, 0.9948377F);
                    RenderHelper.setRotation(armL2, -0.13665928F, 0.41015238F, 1.9577358F);
                    RenderHelper.setRotation(armR, -1.0925761F, 0.27227136F, -0.9948377F);
                    RenderHelper.setRotation(armR2, 0.0F, -0.41015238F, -1.9896754F);
                    this.head.field_78796_g -= f12;
                    // Skips the counter-twist of body1 and body2 when sitting, so a sitting fox
                    // keeps its body straight in this mode.
                    if (!f2) {
                        float f21 = f12 * 0.15F;
                        this.body1.field_78796_g += f21;
                        this.body2.field_78796_g -= f21;
                    }
                    break;
                case 11:
                    RenderHelper.setRotation(this.head, 0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body1, -0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, 0.34906584F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.40840703F, 0.18151425F, 0.18151425F);
                    RenderHelper.setRotation(armL2, -0.18151425F, 1.5934856F, 0.22759093F);
                    RenderHelper.setRotation(armR, -0.40840703F, -0.18151425F, -0.18151425F);
                    RenderHelper.setRotation(armR2, -0.18151425F, -1.410226F, -0.045378562F);
                    float poseTimer11 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer11 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer11, 0.0f, 1.0f, 0.0f);
                    break;
                case 12:
                    special = true;
                    RenderHelper.setRotation(this.body1, -0.08726646F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, 0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -1.134464F, -0.5934119F, 0.6806784F);
                    RenderHelper.setRotation(armL2, -0.13665928F, 0.41015238F, 2.2340214F);
                    RenderHelper.setRotation(armR, -1.134464F, 0.5934119F, -0.6806784F);
                    RenderHelper.setRotation(armR2, -0.045378562F, -0.41015238F, -2.2340214F);
                    this.head.field_78796_g -= f12;
                    if (!f2) {
                        float f22 = f12 * 0.15F;
                        this.body1.field_78796_g += f22;
                        this.body2.field_78796_g -= f22;
                    }
                    tailFree = true;
                    break;
                case 13:
                    RenderHelper.setRotation(this.body1, 0.05235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, -0.2617994F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.18151425F, 0.090757124F, -0.4537856F);
                    RenderHelper.setRotation(armR, 0.18151425F, -0.090757124F, 0.4537856F);
                    RenderHelper.setRotation(armL2, -0.2617994F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armR2, -0.27227136F, 0.0F, 0.0F);
                    float poseTimer13 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer13 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer13, 0.0f, 1.0f, 0.0f);
                    break;
                case 14:
                    special = true;
                    RenderHelper.setRotation(this.body2, -0.017453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.27227136F, -0.17453292F, -0.4553564F);
                    RenderHelper.setRotation(armL2, 2.268928F, 0.8651597F, -2.268928F);
                    RenderHelper.setRotation(armR, 0.27227136F, 0.13665928F, 0.5462881F);
                    RenderHelper.setRotation(armR2, 2.268928F, -0.82030475F, 2.268928F);
                    break;
                case 15:
                    RenderHelper.setRotation(this.body1, -0.09F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, 0.3F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.56425023F, -0.4F, -0.4553564F);
                    RenderHelper.setRotation(armL2, 0.4553564F, 1.0F, 1.8668041F);
                    RenderHelper.setRotation(armR, -0.7740535F, 0.6F, 0.0F);
                    RenderHelper.setRotation(armR2, -2.6862361F, -0.5F, 1.3658947F);
                    // When not sitting, both lower legs get a small bend; mode 17 bends only the
                    // left one.
                    if (!f2) {
                        RenderHelper.setRotation(this.legL2, 0.17453292F, 0.0F, 0.0F);
                        RenderHelper.setRotation(legR2, 0.17453292F, 0.0F, 0.0F);
                    }
                    float poseTimer15 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer15 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer15, 0.0f, 1.0f, 0.0f);
                    break;
                case 16:
                    special = true;
                    RenderHelper.setRotation(this.body2, 0.034906585F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.5462881F, -0.31869712F, 0.13665928F);
                    RenderHelper.setRotation(armL2, -2.8684487F, 2.003289F, -1.548107F);
                    RenderHelper.setRotation(armR, -0.5462881F, -0.18203785F, -0.091106184F);
                    RenderHelper.setRotation(armR2, 0.27314404F, -1.0471976F, -1.2292354F);
                    tailFree = true;
                    break;
                case 17:
                    RenderHelper.setRotation(this.body1, 0.10471976F, 0.0F, 0.0F);
                    RenderHelper.setRotation(this.body2, -0.5235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.3642502F, -0.3642502F, -0.18203785F);
                    RenderHelper.setRotation(armL2, 1.4570009F, 2.1399481F, 1.8668041F);
                    RenderHelper.setRotation(armR, -0.7740535F, 0.22759093F, 0.0F);
                    RenderHelper.setRotation(armR2, -0.4098033F, -1.548107F, 0.13665928F);
                    if (!f2) {
                        RenderHelper.setRotation(this.legL2, 0.17453292F, 0.0F, 0.0F);
                    }
                    float poseTimer17 = MathHelper.func_76126_a(ticks * 0.9F) * 0.01F;
                    poseTimer17 *= 57.295776F;
                    KemonoModelBase.rotate(mStack, poseTimer17, 0.0f, 1.0f, 0.0f);
                    break;
                default:
                    break;
            }
            //UPDATE TAIL
            if (special) {
                flag3 = false;
                if (tailFree) {
                    // tailFree lifts tail1 by 1.4 on top of whatever pitch the base branch left.
                    // Example: a base of about -0.6 from animateTail ends near 0.8.
                    this.tail1.field_78795_f += 1.4F;
                }
                this.tail1.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.2F;
                this.tail2.field_78796_g += MathHelper.func_76134_b(ticks * 0.1F) * 0.2F;
                this.tail3.field_78796_g += MathHelper.func_76134_b(ticks * 0.1F) * 0.2F;
                this.tail4.field_78796_g += MathHelper.func_76134_b(ticks * 0.1F) * 0.4F;
                this.tail5.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.4F;
                this.tail6.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.4F;
                this.tail7.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.4F;
                this.tail8.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.2F;
                this.tail9.field_78796_g += MathHelper.func_76126_a(ticks * 0.1F) * 0.4F;
            }
        }

        // Swimming and sitting leave flag3 false, and a special mode clears it, so only the
        // non-special ground poses get this sway. f22 scales with limbSwingAmount: at 0 no sway is
        // added, and the weights grow from 0.3 at the base to 0.7 at tail7.
        if (flag3) {
            //TAIL
            float f22 = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.tail1.field_78796_g += f22 * 0.3F;
            this.tail2.field_78796_g += f22 * 0.3F;
            this.tail3.field_78796_g += f22 * 0.3F;
            this.tail4.field_78796_g += f22 * 0.4F;
            this.tail5.field_78796_g += f22 * 0.5F;
            this.tail6.field_78796_g += f22 * 0.6F;
            this.tail7.field_78796_g += f22 * 0.7F;
            this.tail8.field_78796_g += f22 * 0.3F;
            this.tail9.field_78796_g += f22 * 0.3F;
        }
        // Only the default standing and sitting branches set isStanding; the bob f4 is centred
        // 0.05 above zero and is applied to the two arms with opposite signs.
        if (isStanding) {
            //HANDS
            float f4 = MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
            armR.field_78808_h += f4;
            armL.field_78808_h -= f4;
        }
        // Belly and frill parts counter the head roll at a fifth of its size. Example: a head
        // field_78808_h of 0.5 gives -0.1 on each.
        float noise3 = head.field_78808_h * 0.2f;
        this.bellyLower.field_78808_h = -noise3;
        this.FrillLeftInner.field_78808_h = -noise3;
        this.FrillRightOuter.field_78808_h = -noise3;
        this.FrillRightInner.field_78808_h = -noise3;
        // noise4 is read after all head writes above, so pose changes to the head pitch carry into
        // the belly and frills. Example: a head field_78795_f of 0.4 gives -0.07, to which each
        // part adds a walk term of 0.6 × 0.2 = 0.12 times limbSwingAmount.
        float noise4 = head.field_78795_f * 0.175f;
        this.bellyLower.field_78795_f = -noise4 + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.FrillLeftInner.field_78795_f = -noise4 + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.FrillRightOuter.field_78795_f = -noise4 + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.FrillRightInner.field_78795_f = -noise4 + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        // The tufts, bell and tag share one walk term with no head link, so all of them rest at 0
        // when limbSwingAmount is 0.
        this.tuft1.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.bell.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.Tag.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.earTuftL2.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft3.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft2.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.earTuftR2.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft4.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft5.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft6.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft7.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        this.tuft8.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
        // Runs last, so the attack swing overrides the yaw of body2 and adds onto the main-side
        // arm as left by every earlier step.
        if (this.field_217112_c > 0.0f) {
            HandSide handSide = getMainSide(fox);
            ExtendedModelRenderer modelRenderer = getArmForSide(handSide);
            // The body2 yaw is mirrored for a left-handed swing, and the head subtracts the same
            // yaw so its facing is kept apart from the body twist.
            body2.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
            if (handSide == HandSide.LEFT) {
                body2.field_78796_g *= -1.0F;
            }
            head.field_78796_g -= body2.field_78796_g;
            float f5 = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI);
            // f1 falls as the head pitch rises. Example: a head field_78795_f of 0.2 gives a
            // multiplier of -(0.2 - 0.7) × 0.6 = 0.3 on func_76126_a.
            float f1 = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(head.field_78795_f - 0.7F) * 0.6F;
            // A positive head pitch is damped to 40 percent before use, while a negative one
            // passes whole. Example: 0.2 contributes 0.08 and -0.3 contributes -0.3, and the arm's
            // current pitch minus f5 × 1.2 + f1 is added to it.
            modelRenderer.field_78795_f = (head.field_78795_f > 0 ? head.field_78795_f * 0.4f : head.field_78795_f)
                    + (float)(modelRenderer.field_78795_f - (f5 * 1.2 + f1));
            // The arm yaw follows the body twist at twice its size, and its roll gets a further
            // term scaled by -0.6.
            modelRenderer.field_78796_g += body2.field_78796_g * 2.0F;
            modelRenderer.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.6F;
        }
    }
}

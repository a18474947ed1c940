package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

public final class CatModel extends KemonoModelBase {

    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer frontLegL;
    private static ExtendedModelRenderer frontLegR;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer earL1;
    private static ExtendedModelRenderer earR1;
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
    private static ExtendedModelRenderer armR2;
    private static final List<ExtendedModelRenderer> allParts = new ArrayList<>();
    

    @Override
    public void setRotationAngles(MatrixStack ps, KemonoEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Only PlasmForager entities are posed; any other entity leaves every part as it was last
        // set.
        if (!(entity instanceof PlasmForager)) return;
        PlasmForager forager = (PlasmForager)entity;
        // An uncharged forager returns before any reset, so its parts keep the pose of the last
        // frame that got past this check.
        if (!forager.isCharged())return;
        // animStartTicks is latched once, from the first charged frame's tick count, while it is
        // still negative. After that every frame shifts ageInTicks by the same offset, so all sine
        // and cosine phases below start from that stored value.
        if (animStartTicks < 0)animStartTicks = forager.field_70173_aa;
        ageInTicks = ageInTicks + animStartTicks;
        boolean swayTail = false;
        boolean breatheArms = false;
        // All resets must run before any pose code, because most branches below add to the current
        // angles with += rather than assigning them.
        resetAll();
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
        // The walk cycle applies only while limbSwing is nonzero. Arms run half a turn (PI) out of
        // phase with the legs, and left mirrors right. For example, at limbSwing 0 and
        // limbSwingAmount 1, armR = cos(PI) * 1.5 * 0.5 = -0.75 and legR = cos(0) * 1.4 = 1.4.
        if (limbSwing != 0.0F) {
            armR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.5F * limbSwingAmount * 0.5F;
            armL.field_78795_f = -armR.field_78795_f;
            legR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            legL.field_78795_f = -legR.field_78795_f;
        }
        
        // only the part whose index matches the current state is shown
        final int fleeState = forager.getFleeState();
        // Exactly one entry of allParts is visible: the one whose index equals fleeState. A
        // fleeState outside 0..size-1 hides every entry. Walking the list backwards does not
        // change the result.
        for (int i = allParts.size() - 1; i >= 0; i--) {
            allParts.get(i).field_78806_j = i == fleeState;
        }
        
        // 0.017453289 is PI/180, which turns the degree yaw and pitch into radians. For example,
        // 90 degrees becomes about 1.5708.
        head.field_78796_g = netHeadYaw * 0.017453289F;
        head.field_78795_f = headPitch * 0.017453289F;
        // ageInTicks % 1 passes only the fractional part of the tick, which is between 0 and 1 for
        // positive ticks.
        head.field_78808_h = forager.getHeadRoll(ageInTicks % 1);

        earR1.field_78796_g = 0.3f;
        earL1.field_78796_g = -0.3f;
        // The slow wave sin(t * 0.015) * 20 stays within ±1 for only a small part of each cycle.
        // The ear twitch below runs only inside that window, which makes it occasional rather than
        // constant.
        float rand = MathHelper.func_76126_a(ageInTicks * 0.015f) * 20f;
        if (rand <= 1 && rand >= -1){
            // The right and left ears move by opposite amounts of r (up to ±0.2 rad), so they
            // flick away from their ±0.3 base together.
            float r = MathHelper.func_76126_a(ageInTicks * 1.6f) * 0.2f;
            earR1.field_78796_g -= r;
            earL1.field_78796_g += r;
        } 

        // Yaw and roll on all nine tail segments are zeroed first, because every branch below adds
        // to them.
        tail1.field_78796_g = 0.0f;
        tail2.field_78796_g = 0.0f;
        tail3.field_78796_g = 0.0f;
        tail4.field_78796_g = 0.0f;
        tail5.field_78796_g = 0.0f;
        tail6.field_78796_g = 0.0f;
        tail7.field_78796_g = 0.0f;
        tail8.field_78796_g = 0.0f;
        tail9.field_78796_g = 0.0f;
        tail1.field_78808_h = 0.0f;
        tail2.field_78808_h = 0.0f;
        tail3.field_78808_h = 0.0f;
        tail4.field_78808_h = 0.0f;
        tail5.field_78808_h = 0.0f;
        tail6.field_78808_h = 0.0f;
        tail7.field_78808_h = 0.0f;
        tail8.field_78808_h = 0.0f;
        tail9.field_78808_h = 0.0f;
        

        // Flying bypasses every other pose, the strength/mode overlay, and the walk-driven tail
        // sway. Only the leg and arm swing and head angles set above carry over.
        if (forager.isFlying()) {
            animateTail(ageInTicks);
            animateFlying(forager, ageInTicks%1, ageInTicks, limbSwing, limbSwingAmount,1);
            return;
        } 
        
        boolean sitting = forager.isSitting();
        
        // The swimming pose applies only without an attack target. isSwimming == 2 selects the
        // faster kick frequency (1.2 instead of 0.2); any other positive value gets the slow one.
        if (!forager.hasAttackTarget() && forager.isSwimming > 0) {
            head.field_78795_f += -0.3f;

            // When field_217112_c is at or below zero, both arms reach fully forward. Otherwise
            // the main-hand arm drops to -1.0 while the other stays at -1.9.
            if (field_217112_c <= 0.0F) {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.9F;
            } else {
                HandSide side = getMainSide(entity);
                if (side == HandSide.RIGHT) {
                    armR.field_78795_f = -1.0F;
                    armL.field_78795_f = -1.9F;
                } else {
                    armR.field_78795_f = -1.9F;
                    armL.field_78795_f = -1.0F;
                }
            }

            float yVelFlare = forager.isSwimming == 2? 1.2F : 0.2F;

            float a1 = MathHelper.func_76134_b(ageInTicks * yVelFlare) * 0.4F;
            legR.field_78795_f = 0.3F + a1;
            legL.field_78795_f = 0.3F - a1;

            tail1.field_78795_f = - 1.2f;
            tail2.field_78795_f = 0.15f;
            tail3.field_78795_f = 0.15f;
            tail4.field_78795_f = 0.15f;
            tail5.field_78795_f = 0.15f;
            tail6.field_78795_f = 0.15f;

            tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.2F;

            // The swim pose also moves and tilts the whole matrix stack: it shifts by (0, 0.2,
            // -0.4) and pitches 30 degrees about X. These stack-level changes affect every part
            // drawn from ps afterwards.
            KemonoModelBase.translate(ps, 0.0F, 0.2F, -0.4F);
            KemonoModelBase.rotate(ps, 30.0F, 1.0F, 0.0F, 0.0F);

        } else if (sitting || forager.hasAttackTarget()) {
            
            legR.field_78795_f = -1.5F;
            legR.field_78796_g = 0.1F;
            legR.field_78808_h = 0.04F;
            legL.field_78795_f = -1.5F;
            legL.field_78796_g = -0.1F;
            legL.field_78808_h = -0.04F;

            armR.field_78795_f = 0.2F;
            armL.field_78795_f = 0.2F;

            tail1.field_78795_f = -0.2f;
            tail2.field_78795_f = 0.05f;
            tail3.field_78795_f = 0.05f;
            tail4.field_78795_f = 0.05f;
            tail5.field_78795_f = 0.05f;

            tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            // tail5 receives the sine sway twice here, so it swings with double amplitude (0.2
            // rad) in the sitting pose.
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.2F;

            KemonoModelBase.translate(ps, 0.0F, 0.45F, 0.0F);

            breatheArms = true;
        } else if (forager.func_70608_bn() && forager.getOnBed() > 0){
            float r;
            switch (forager.getOnBed()){
                case 1:
                    setBodyRotation(ps, 0);
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, 0.12217305f, 0.0f, -0.08726646f - (0.084f + r));
                    ModelPartUtil.setRotation(armR2, -1.5358897f, -0.82030475f, 0.41887903f);
                    ModelPartUtil.setRotation(armL, 0.12217305f, 0.0f, 0.08726646f + (0.084f + r));
                    ModelPartUtil.setRotation(armL2, -1.5358897f, 0.82030475f, -0.41887903f);

                    // r is reused here as a fixed 0.2 and then 0.45 offset; it is no longer the
                    // breathing wave computed above.
                    r = 0.2f;
                    head.field_78795_f = r;
                    // Leg offsets in case 1 are added on top of the reset values. Cases 2 to 4
                    // assign most leg angles directly instead.
                    legR.field_78796_g += -r;
                    legL.field_78796_g += r;
                    legR.field_78795_f += -r;
                    legL.field_78795_f += -r;
                    r = 0.45f;
                    legR2.field_78795_f += r;
                    legL2.field_78795_f += r;

                    tail1.field_78795_f = -1.5f;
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
                    setBodyRotation(ps, -104f);
                    head.field_78795_f = 0.3f;
                    body2.field_78795_f = 0.4f;
                    body2.field_78796_g = 0.4f;
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, -0.7740535f- r, -0.7285004f, -0.31869712f);
                    ModelPartUtil.setRotation(armR2, -0.4886922f+ r, 0.0f, 0.68294734f);
                    ModelPartUtil.setRotation(armL, -1.4114478f+ (r/2.0f), 0.3642502f, -0.08726646f);
                    ModelPartUtil.setRotation(armL2, -0.6457718f , 0.034906585f, 0f);
        
                    legR.field_78795_f = -1.092f;
                    legR.field_78796_g = -0.174f;
                    legL.field_78795_f = -0.637f;
                    legL.field_78796_g = 0.174f;
                    
                    legR2.field_78795_f = 0.593f;
                    legR2.field_78796_g = 0.174f;
                    legR2.field_78808_h = -0.430f;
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

                    case 3:
                    setBodyRotation(ps, 106f);
                    head.field_78795_f = 0.6f;
                    body2.field_78795_f = 0.8f;
                    body2.field_78796_g = -0.4f;
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, -0.68294734f- (r/2.0f), 0.13665928f, -0.63739425f);
                    ModelPartUtil.setRotation(armR2, -0.5009095f, -0.5009095f, -1.6845918f);
                    ModelPartUtil.setRotation(armL, -0.3642502f+ r, 0.8651597f, -0.08726646f);
                    ModelPartUtil.setRotation(armL2, -1.9123572f - r, 0f, 0.4098033f);
        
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
                    
                    tail1.field_78796_g = -1f;
                    tail2.field_78796_g = 0.1f;
                    tail3.field_78796_g = 0.1f;
                    tail4.field_78796_g = 0.1f;
                    tail5.field_78796_g = 0.08f;
                    break;

                    case 4:
                    setBodyRotation(ps, -180f);
                    head.field_78795_f = -0.3f;
                    body2.field_78795_f = -0.25f;
                    // Case 4 uses a smaller breathing amplitude (0.02) than the other bed cases
                    // (0.025).
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.02f;
                    ModelPartUtil.setRotation(armR, -2.276433f - r, 0.13665928f, -0.5462881f);
                    ModelPartUtil.setRotation(armR2, 2.959555f + r, -1.0016445f, 1.6845918f);
                    ModelPartUtil.setRotation(armL, -1.8668041f - r, -0.5009095f, -0.27314404f);
                    ModelPartUtil.setRotation(armL2, 1.2292354f + r, 2.5497515f, 2.2310543f);
        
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
            }
        
            swayTail = true;
        } else if (forager.getStrength() == 0 && forager.getVariant() > 0){
            swayTail = true;
            
            if (forager.getVariant() == 2){
                

                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.04f;
                head.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.3F;
                ModelPartUtil.setRotation(body2, 0.4f, 0, 0);
                ModelPartUtil.setRotation(armR, -0.4553564f - r, -0.41887903f, -0.17453292f);
                ModelPartUtil.setRotation(armR2, 0.22759093f, -1.0016445f, -0.4553564f);
                ModelPartUtil.setRotation(armL, -0.5061455f - r, 0.18203785f, 0.17453292f);
                ModelPartUtil.setRotation(armL2, 0.27314404f, 1.0927507f, 0.59184116f);

            } else if (forager.getVariant() == 3){
                

                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.04f;
                head.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.3F;
                ModelPartUtil.setRotation(body2, 0.4f, 0, 0);
                ModelPartUtil.setRotation(armR, -0.5235988f - r, 0.6981317f, 0);
                ModelPartUtil.setRotation(armR2, -0.7853982f, -0.4712389f, -2.3561945f);
                ModelPartUtil.setRotation(armL, -0.5235988f - r, -0.6981317f, 0);
                ModelPartUtil.setRotation(armL2, -0.7853982f, 0.4712389f, 2.3561945f);

            } else {
                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.03f;
                ModelPartUtil.setRotation(armR, -0.43633232f, 0.08726646f + r, -0.61086524f);
                ModelPartUtil.setRotation(armR2, -1.0471976f, -0.43633232f - r, -1.3089969f);
                ModelPartUtil.setRotation(armL, -0.43633232f, 0.08726646f - r, 0.61086524f);
                ModelPartUtil.setRotation(armL2, -1.1838568f, 0.43633232f + r, 1.3089969f);
        
            }
            animateTail(ageInTicks);
        } else if (forager.isResting()){
            swayTail = true;

            // An awake, tamed forager rests with a raised right forearm (armR2 pitch -2.3).
            // Otherwise both arms hang symmetrically.
            if (!forager.func_70608_bn() && forager.isTamed()){
                armR.field_78795_f =-0.15f;
                armL.field_78795_f = -0.2f;
                armR.field_78808_h =0.2f;
                armL.field_78808_h =0.15f;
                armR2.field_78795_f =-2.3f;
                armR2.field_78796_g =-0.5f;
                armL2.field_78795_f =-0.1f;
            } else {
                armR.field_78795_f =-0.2f;
                armL.field_78795_f = -0.2f;
                armR.field_78808_h =-0.15f;
                armL.field_78808_h =0.15f;
                armR2.field_78795_f =-0.1f;
                armL2.field_78795_f =-0.1f;
            }
            float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
            armR2.field_78808_h =-0.125f-r;
            armL2.field_78808_h =0.125f+r;
            
            animateTail(ageInTicks);
        } else {
            breatheArms = true;
            swayTail = true;
            animateTail(ageInTicks);
        }

        // A nonzero strength layers a mode pose over whatever the branches above produced. Modes 1
        // and 18 and above fall to default and change nothing.
        if (forager.getStrength() != 0){
            boolean headPose = false;
            boolean tailPose = false;
            // The head-shake wave r has amplitude 0.2 rad. Several modes scale it down before
            // coupling body and head in opposite directions, for example 0.2 * 0.3 = 0.06 rad.
            float r = MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.2F;

            switch (forager.getMode()){
                case 0:
                headPose = true;
                
                head.field_78796_g += r;
                head.field_78795_f += 0.3F;
        
                armR.field_78795_f = -0.2F;
                armL.field_78795_f = -0.2F;
                
                armR.field_78808_h = -0.2F;
                armL.field_78808_h = 0.2F;
        
                armR2.field_78796_g = 0.0F;
                
                r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                armR2.field_78795_f =-0.1f;
                armL2.field_78795_f =-0.1f;
                armR2.field_78808_h =-0.125f - r;
                armL2.field_78808_h =0.125f + r;
                break;
                case 2:
                headPose = true;
                
                ModelPartUtil.setRotation(body2, -0.08726646f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.0f, -0.4537856f, -0.17453292f);
                ModelPartUtil.setRotation(armL2, -2.4085543f, 0.3642502f, 0.4098033f);
                ModelPartUtil.setRotation(armR, 0.0f, 0.4537856f, 0.17453292f);
                ModelPartUtil.setRotation(armR2, -2.4085543f, -0.2617994f, -0.2617994f);
                r *= 0.3f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                tailPose = true;
                
                break;
                case 3:
                ModelPartUtil.setRotation(body2, 0.18203785f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.34906584f, 0.2268928f, 0.2617994f);
                ModelPartUtil.setRotation(armL2, -0.91053826f, 0.8196066f, 1.0471976f);
                ModelPartUtil.setRotation(armR, -0.34906584f, -0.2268928f, -0.2617994f);
                ModelPartUtil.setRotation(armR2, -1.1693707f, -0.87266463f, -1.0471976f);
                // This sways the whole stack a little about Y. sin(t * 0.9) * 0.01 rad times
                // 57.295776 (180/PI) is passed in degrees, at most about 0.57 degrees.
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 4:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.091106184f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.2268928f, 0.4886922f, 0.0f);
                ModelPartUtil.setRotation(armL2, 0.13665928f, 0.87266463f, 0.17453292f);
                ModelPartUtil.setRotation(armR, -0.2268928f, -0.4886922f, 0.0f);
                ModelPartUtil.setRotation(armR2, 0.04363323f, -0.87266463f, -0.17453292f);
                r *= 0.3f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                break;
                case 5:
                ModelPartUtil.setRotation(body2, -0.18203785f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.68294734f, 0.2268928f, 0.2617994f);
                ModelPartUtil.setRotation(armL2, -0.091106184f, 2.0943952f, 1.6390387f);
                ModelPartUtil.setRotation(armR, 0.4553564f, -0.2268928f, -0.2617994f);
                ModelPartUtil.setRotation(armR2, -0.3642502f, -2.0943952f, -1.6845918f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 6:
                headPose = true;
                ModelPartUtil.setRotation(body2, -0.05235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.13613568f, -0.17453292f, -0.13613568f);
                ModelPartUtil.setRotation(armR2, -0.08726646f, 0.045378562f, -0.17453292f);
                ModelPartUtil.setRotation(armR, 0.13613568f, 0.17453292f, 0.13613568f);
                ModelPartUtil.setRotation(armL2, -0.08726646f, -0.045378562f, 0.17453292f);
                r *= 0.2f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                tailPose = true;
                break;
                case 7:
                headPose = true;
                ModelPartUtil.setRotation(armL, -0.5009095f, -0.3642502f, 0.08726646f);
                ModelPartUtil.setRotation(armL2, -2.4586453f, 2.1399481f, -1.2747885f);
                ModelPartUtil.setRotation(armR, -0.31869712f, 0.5009095f, -0.045553092f);
                ModelPartUtil.setRotation(armR2, -0.31869712f, -1.1383038f, -1.2747885f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 8:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.40142572f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.54105204f, 0.08726646f, 0.08726646f);
                ModelPartUtil.setRotation(armL2, 0.0f, 1.4486233f, 0.17453292f);
                ModelPartUtil.setRotation(armR, -0.54105204f, 0.08726646f, -0.08726646f);
                ModelPartUtil.setRotation(armR2, 0.0f, -1.4486233f, -0.17453292f);
                r *= 0.2f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                break;
                case 9:
                ModelPartUtil.setRotation(body2, -0.034906585f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.4098033f, 0.0f, -0.18203785f);
                ModelPartUtil.setRotation(armL2, -3.0960395f, 1.3658947f, -1.6845918f);
                ModelPartUtil.setRotation(armR, 0.3642502f, -0.3642502f, 0.045553092f);
                ModelPartUtil.setRotation(armR2, -0.22759093f, -1.6845918f, -1.6390387f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 10:
                headPose = true;
                ModelPartUtil.setRotation(head, 0.5f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.1f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -1.0925761f, -0.27401668f, 0.9948377f);
                ModelPartUtil.setRotation(armL2, -0.13665928f, 0.41015238f, 1.9577358f);
                ModelPartUtil.setRotation(armR, -1.0925761f, 0.27227136f, -0.9948377f);
                ModelPartUtil.setRotation(armR2, 0.0f, -0.41015238f, -1.9896754f);
                head.field_78796_g -= r;
                // While sitting, the body twist is skipped, so only the head counters the wave.
                if (!sitting) {
                    r *= 0.15f;
                    body1.field_78796_g += r;
                    body2.field_78796_g -= r;
                }
                break;
                case 11:
                ModelPartUtil.setRotation(head, 0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body1, -0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.34906584f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.40840703f, 0.18151425f, 0.18151425f);
                ModelPartUtil.setRotation(armL2, -0.18151425f, 1.5934856f, 0.22759093f);
                ModelPartUtil.setRotation(armR, -0.40840703f, -0.18151425f, -0.18151425f);
                ModelPartUtil.setRotation(armR2, -0.18151425f, -1.410226f, -0.045378562f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 12:
                headPose = true;
                ModelPartUtil.setRotation(body1, -0.08726646f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2,0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -1.134464f, -0.5934119f, 0.6806784f);
                ModelPartUtil.setRotation(armL2, -0.13665928f, 0.41015238f, 2.2340214f);
                ModelPartUtil.setRotation(armR, -1.134464f, 0.5934119f, -0.6806784f);
                ModelPartUtil.setRotation(armR2, -0.045378562f, -0.41015238f, -2.2340214f);
                head.field_78796_g -= r;
                if (!sitting) {
                    r *= 0.15f;
                    body1.field_78796_g += r;
                    body2.field_78796_g -= r;
                }
                tailPose = true;
                break;
                case 13:
                ModelPartUtil.setRotation(body1, 0.05235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, -0.2617994f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.18151425f, 0.090757124f, -0.4537856f);
                ModelPartUtil.setRotation(armR, 0.18151425f, -0.090757124f, 0.4537856f);
                ModelPartUtil.setRotation(armL2, -0.2617994f, 0f, 0.0f);
                ModelPartUtil.setRotation(armR2, -0.27227136f, 0f, 0.0f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 14:
                headPose = true;
                ModelPartUtil.setRotation(body2, -0.017453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.27227136f, -0.17453292f, -0.4553564f);
                ModelPartUtil.setRotation(armL2, 2.268928f, 0.8651597f, -2.268928f);
                ModelPartUtil.setRotation(armR, 0.27227136f, 0.13665928f, 0.5462881f);
                ModelPartUtil.setRotation(armR2, 2.268928f, -0.82030475f, 2.268928f);
                break;
                case 15:
                ModelPartUtil.setRotation(body1, -0.09f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.5f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.56425023f, -0.4f, -0.4553564f);
                ModelPartUtil.setRotation(armL2, 0.4553564f, 2.1399481f, 1.8668041f);
                ModelPartUtil.setRotation(armR, -0.7740535f, 0.6f, 0.0f);
                ModelPartUtil.setRotation(armR2, -2.6862361f, -1.0471976f, 1.3658947f);
                // Lower legs are set only when standing. Sitting keeps the folded legs from the
                // earlier branch.
                if (!sitting) {
                    ModelPartUtil.setRotation(legL2, 0.17453292f, 0.0f, 0.0f);
                    ModelPartUtil.setRotation(legR2, 0.17453292f, 0.0f, 0.0f);
                }
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 16:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.034906585f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.5462881f, -0.31869712f, 0.13665928f);
                ModelPartUtil.setRotation(armL2, -2.8684487f, 2.003289f, -1.548107f);
                ModelPartUtil.setRotation(armR, -0.5462881f, -0.18203785f, -0.091106184f);
                ModelPartUtil.setRotation(armR2, 0.27314404f, -1.0471976f, -1.2292354f);
                tailPose = true;
                break;
                case 17:
                
                ModelPartUtil.setRotation(body1, 0.10471976f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, -0.5235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.3642502f, -0.3642502f, -0.18203785f);
                ModelPartUtil.setRotation(armL2, 1.4570009f, 2.1399481f, 1.8668041f);
                ModelPartUtil.setRotation(armR, -0.7740535f, 0.22759093f, 0.0f);
                ModelPartUtil.setRotation(armR2, -0.4098033f, -1.548107f, 0.13665928f);
                if (!sitting) {
                    ModelPartUtil.setRotation(legL2, 0.17453292f, 0.0f, 0.0f);
                }
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                default:
                break;
            }
            // Modes that set headPose replace the walk-driven tail sway with their own faster sway
            // (frequency 0.1). tailPose also lifts tail1 by 1.4 rad.
            if (headPose) {
                swayTail = false;
                if (tailPose) tail1.field_78795_f += 1.4F;
                tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.2F;
                tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
                tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
                tail4.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.4F;
                tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.2F;
                tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
            }
        }

        // tail follows the walking cycle
        if(swayTail){
            // The tail yaw follows the same cos(limbSwing * 0.6662) phase as the right leg, with
            // amplitude 1.2 * limbSwingAmount. Middle segments get larger shares, up to 0.7 for
            // tail7.
            float r = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;

            tail1.field_78796_g += r * 0.3f;
            tail2.field_78796_g += r * 0.3f;
            tail3.field_78796_g += r * 0.3f;
            tail4.field_78796_g += r * 0.4f;
            tail5.field_78796_g += r * 0.5f;
            tail6.field_78796_g += r * 0.6f;
            tail7.field_78796_g += r * 0.7f;
            tail8.field_78796_g += r * 0.3f;
            tail9.field_78796_g += r * 0.3f;
        }

        // slow idle sway of the arms
        if(breatheArms){
            // The arm roll oscillates between 0 and 0.1 rad and never goes negative. Right and
            // left arms move in mirror image.
            float r = MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            armR.field_78808_h += r;
            armL.field_78808_h -= r;
        }

        Onh4RDyU1qqOfovn1hoVA1whXWxpWWWP_placeholder();
    }
}

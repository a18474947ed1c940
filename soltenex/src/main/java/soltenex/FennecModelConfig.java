/*
 * Builds the fennec's part tree once in the constructor and hands its body, arm and leg parts and
 * heights to the base class. Each frame the base pose runs first, then the ear and tail motion is
 * laid on top. Drawing starts from root, which carries body1 and through it every other part.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.MathHelper;

/**
 * The fennec: a small upright fox with large ears and a bushy tail, on a 64 by 64 texture. The
 * base model poses the bound body, arms and legs; this model adds the ear twitch and tail sway.
 */
public final class FennecModelConfig extends KemonoModelBase<Mob> {

    private final ExtendedModelRenderer root;
    private final ExtendedModelRenderer body1;
    private final ExtendedModelRenderer body2;
    private final ExtendedModelRenderer head;
    private final ExtendedModelRenderer earR;
    private final ExtendedModelRenderer earL;
    private final ExtendedModelRenderer armR;
    private final ExtendedModelRenderer armR2;
    private final ExtendedModelRenderer armL;
    private final ExtendedModelRenderer armL2;
    private final ExtendedModelRenderer legR;
    private final ExtendedModelRenderer legR2;
    private final ExtendedModelRenderer legL;
    private final ExtendedModelRenderer legL2;
    private final ExtendedModelRenderer tail1;
    private final ExtendedModelRenderer tail2;
    private final ExtendedModelRenderer tail3;

    public FennecModelConfig() {
        field_78090_t = 64;
        field_78089_u = 64;

        // root carries the whole tree; body1 hangs 8 below it and the legs 12 more, so the feet
        // are 24 pixels down, on the ground.
        root = new ExtendedModelRenderer(this, 0, 0);
        root.setPosition(0.0F, 0.0F, 0.0F);
        body1 = new ExtendedModelRenderer(this, 0, 16);
        body1.setPosition(0.0F, 8.0F, 0.0F);
        body1.addBox(-3.5F, 0.0F, -2.0F, 7, 4, 4);
        body2 = new ExtendedModelRenderer(this, 0, 24);
        body2.setPosition(0.0F, 0.0F, 0.0F);
        // body2's box rises from 0 to -6 above a pivot at body1's origin, so the upper body stands
        // on body1's 4-tall box, which runs down from 0 to 4; the head pivots at -6, body2's top.
        body2.addBox(-3.0F, -6.0F, -2.0F, 6, 6, 4);
        head = new ExtendedModelRenderer(this, 0, 0);
        head.setPosition(0.0F, -6.0F, 0.0F);
        head.addBox(-3.5F, -6.0F, -3.5F, 7, 6, 7);
        // The ears are as tall as the head and lean outwards by 15 degrees.
        earR = new ExtendedModelRenderer(this, 28, 0);
        earR.setPosition(-2.0F, -6.0F, 0.0F);
        earR.addBox(-2.5F, -6.0F, -0.5F, 4, 6, 1);
        RenderHelper.setRotation(earR, 0.0F, 0.0F, -0.2617994F);
        earL = new ExtendedModelRenderer(this, 38, 0);
        earL.setPosition(2.0F, -6.0F, 0.0F);
        earL.addBox(-1.5F, -6.0F, -0.5F, 4, 6, 1);
        RenderHelper.setRotation(earL, 0.0F, 0.0F, 0.2617994F);
        armR = new ExtendedModelRenderer(this, 20, 16);
        // Each arm hangs from body2 one pixel below its top, just outside its edge: x -3.5 against
        // the box side at -3.
        armR.setPosition(-3.5F, -5.0F, 0.0F);
        armR.addBox(-1.5F, 0.0F, -1.0F, 2, 4, 2);
        armR2 = new ExtendedModelRenderer(this, 20, 22);
        // The -0.5 shift centres the 2-wide forearm under the upper arm's box, which spans x -1.5
        // to 0.5; armL2 mirrors it with 0.5.
        armR2.setPosition(-0.5F, 4.0F, 0.0F);
        armR2.addBox(-1.0F, 0.0F, -1.0F, 2, 3, 2);
        armL = new ExtendedModelRenderer(this, 28, 16);
        armL.setPosition(3.5F, -5.0F, 0.0F);
        armL.addBox(-0.5F, 0.0F, -1.0F, 2, 4, 2);
        armL2 = new ExtendedModelRenderer(this, 28, 22);
        armL2.setPosition(0.5F, 4.0F, 0.0F);
        armL2.addBox(-1.0F, 0.0F, -1.0F, 2, 3, 2);
        legR = new ExtendedModelRenderer(this, 0, 34);
        legR.setPosition(-2.0F, 4.0F, 0.0F);
        legR.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3);
        legR2 = new ExtendedModelRenderer(this, 0, 43);
        legR2.setPosition(0.0F, 6.0F, 0.0F);
        legR2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3);
        legL = new ExtendedModelRenderer(this, 12, 34);
        legL.setPosition(2.0F, 4.0F, 0.0F);
        legL.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3);
        legL2 = new ExtendedModelRenderer(this, 12, 43);
        legL2.setPosition(0.0F, 6.0F, 0.0F);
        legL2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3);
        // The tail widens from the root and then narrows to its tip.
        tail1 = new ExtendedModelRenderer(this, 36, 16);
        // tail1 starts at the back face of body1, whose box ends at z 2; tail2 and tail3 pivot at
        // z 3 and 4, the back end of their parent's box, so the three boxes join end to end.
        tail1.setPosition(0.0F, 3.0F, 2.0F);
        tail1.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 3);
        tail2 = new ExtendedModelRenderer(this, 36, 24);
        tail2.setPosition(0.0F, 0.0F, 3.0F);
        tail2.addBox(-2.5F, -2.5F, 0.0F, 5, 5, 4);
        tail3 = new ExtendedModelRenderer(this, 36, 34);
        tail3.setPosition(0.0F, 0.0F, 4.0F);
        tail3.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 3);

        // Parenting makes each part turn with its parent: ears with the head, head and arms with
        // body2, and body2, legs and tail with body1. Bending body2 therefore carries the upper
        // body but not the legs or tail.
        head.addChildModel(earR);
        head.addChildModel(earL);
        body2.addChildModel(head);
        armR.addChildModel(armR2);
        armL.addChildModel(armL2);
        body2.addChildModel(armR);
        body2.addChildModel(armL);
        legR.addChildModel(legR2);
        legL.addChildModel(legL2);
        tail2.addChildModel(tail3);
        tail1.addChildModel(tail2);
        body1.addChildModel(body2);
        body1.addChildModel(legR);
        body1.addChildModel(legL);
        body1.addChildModel(tail1);
        root.addChildModel(body1);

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
        partsAssigned = true;
        pivotPart = body1;
        // Both heights come from the left leg; the right leg has the same boxes at the same
        // heights.
        legHeight = partHeight(legL);
        standingHeight = partHeight(legL) + partHeight(legL2) + partHeight(body1);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        renderModel(body1, root, matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The base pose, then the ears twitch now and then and the tail sways with the walk, hanging
     * lower while the fennec sits.
     */
    @Override
    public void setRotationAngles(MatrixStack stack, Mob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.setRotationAngles(stack, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float time = ageInTicks + animStartTicks;
        // The twitch is applied with -= and +=, so resetting the resting lean first keeps it from
        // piling up frame after frame.
        RenderHelper.setRotation(earR, 0.0F, 0.0F, -0.2617994F);
        RenderHelper.setRotation(earL, 0.0F, 0.0F, 0.2617994F);
        // The slow wave lies within plus or minus 1 only near its zero crossings, which makes the
        // twitch occasional.
        if (Math.abs(MathHelper.func_76126_a(time * 0.015F) * 20.0F) <= 1.0F) {
            // The gate passes while the slow sine is at most 0.05 in size, about 0.1 / 0.015,
            // nearly 7 ticks, every pi / 0.015, about 209 ticks. The fast sine repeats every 2pi /
            // 1.6, nearly 4 ticks, so each window gives one or two flicks of up to 0.2 radians,
            // the ears turning in opposite directions.
            float twitch = MathHelper.func_76126_a(time * 1.6F) * 0.2F;
            earR.field_78796_g -= twitch;
            earL.field_78796_g += twitch;
        }
        // sway is zero while limbSwingAmount is zero, so the tail does not swing when standing
        // still. Because the segments are chained, their turns add up: with sway 1 the tip turns
        // 0.3 + 0.4 + 0.5 = 1.2 radians.
        float sway = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        // The base tilt is -0.6 radians standing and -0.2 sitting, with a slow rise and fall of
        // 0.1 about every 94 ticks.
        tail1.field_78795_f = (entity.isSitting() ? -0.2F : -0.6F) + MathHelper.func_76126_a(time * 0.067F) * 0.1F;
        tail1.field_78796_g = sway * 0.3F;
        tail2.field_78796_g = sway * 0.4F;
        tail3.field_78796_g = sway * 0.5F;
    }
}

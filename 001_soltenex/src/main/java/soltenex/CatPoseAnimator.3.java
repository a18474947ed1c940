package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * Pose model whose parts are held in static fields, so every instance binds the same renderers
 * into the base class through bindModelParts.
 */
public final class CatPoseAnimator extends KemonoModelBase {

    private static ExtendedModelRenderer hairTop;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;

    // Hands this model's parts to the base class and derives the leg and standing heights from them.
    private void bindModelParts() {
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
        // Set only after every part field above is assigned, so the flag never reports a partly
        // bound model.
        partsAssigned = true;
        pivotPart = body1;
        legHeight = KemonoModelBase.partHeight(legL);
        // Standing height stacks both left leg segments and the first body segment; the right leg
        // is assumed to match the left.
        standingHeight = KemonoModelBase.partHeight(legL)
                + KemonoModelBase.partHeight(legL2)
                + KemonoModelBase.partHeight(body1);
    }

    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // body1 is the root passed for drawing and hairTop is passed alongside it.
        renderModel(
                body1,
                hairTop,
                stack,
                builder,
                packedLight,
                packedOverlay,
                red,
                green,
                blue,
                alpha
        );
    }
}

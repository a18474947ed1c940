package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public final class CatModel extends KemonoModelBase {
    /**
     * The parts are static, so every CatModel instance shares one set and the last assignment to
     * any field wins for all of them.
     */
    private static ExtendedModelRenderer rootPart;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;

    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;
    private static ExtendedModelRenderer armR2;

    /**
     * Stores this model's parts in the shared pose slots and caches the left leg values.
     */
    private void updateLegPose()
    {
        // The saved slots hold references to these parts rather than copies, so later changes to a
        // part's angles also show through the saved pose.
        savedHead = head;
        savedBody1 = body1;
        savedBody2 = body2;
        savedArmR = armR;
        savedArmR2 = armR2;
        savedArmL = armL;
        savedArmL2 = armL2;
        savedLegR = legR;
        savedLegR2 = legR2;
        savedLegL = legL;
        savedLegL2 = legL2;
        poseSaved = true;
        this.bodyCopy = body1;
        this.legLAngle = getPartAngle(legL);
        // The sum adds the left leg, its second segment and body1, reading legL's angle again
        // rather than reusing legLAngle.
        this.legPoseSum = getPartAngle(legL) + getPartAngle(legL2) + getPartAngle(body1);
    }

    /**
     * Renders the model starting from body1.
     */
    @Override
    public void func_225598_a_(final MatrixStack matrixStackIn, final IVertexBuilder bufferIn, final int packedLightIn, final int packedOverlayIn, final float red, final float green, final float blue, final float alpha)
    {
        // Rendering passes body1 first, ahead of rootPart.
        renderModel(body1, rootPart, matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

}

package soltenex.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * One piece of a custom model: its boxes at a texture offset, a rotation point and angles, and
 * the pieces attached to it, which turn with it.
 */
public class ModelPiece extends ModelRenderer
{
    /**
     * The texture size is copied as ints when the piece is built, so changing the model's size
     * later does not reach pieces that already exist.
     */
    public ModelPiece(CustomModel model, int texOffX, int texOffY)
    {
        super(model.textureWidth, model.textureHeight, texOffX, texOffY);
    }

    public void setRotationPoint(float x, float y, float z)
    {
        func_78793_a(x, y, z);
    }

    /**
     * Returns this so that several boxes can be added in one chained expression.
     */
    public ModelPiece addBox(float x, float y, float z, int width, int height, int depth)
    {
        func_228301_a_(x, y, z, width, height, depth, 0.0f);
        return this;
    }

    public void addChild(ModelPiece child)
    {
        func_78792_a(child);
    }

    /** Draws this piece and the pieces attached to it. */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        func_228309_a_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

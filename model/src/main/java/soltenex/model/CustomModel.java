package soltenex.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * A model built from pieces on one texture; pieces made for it map their boxes against its
 * texture size.
 */
public abstract class CustomModel
{
    /**
     * Defaults are 64 by 32. Set these before creating pieces, because each ModelPiece copies them
     * when it is constructed.
     */
    public int textureWidth = 64;
    public int textureHeight = 32;

    /** Draws the model at the pose with the given light, overlay and colour. */
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}

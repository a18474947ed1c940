// Stand-in for the game: the item renderer; an item is drawn as one flat quad at the stack's pose and recorded.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix4f;

public class ItemRenderer {
    /** Stand-in record: the stacks drawn so far, in order. */
    public final List<ItemStack> renderedStacks = new ArrayList<>();

    /** Draws the stack as a one-pixel-deep square centred on the stack's pose; empty stacks draw nothing. */
    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, int packedLight,
            int packedOverlay, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        if (stack.func_190926_b()) return;
        renderedStacks.add(stack);
        IVertexBuilder builder = buffer.getBuffer(RenderType.func_228643_e_());
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        float[][] corners = {{-0.5F, -0.5F, 0, 0}, {0.5F, -0.5F, 1, 0}, {0.5F, 0.5F, 1, 1}, {-0.5F, 0.5F, 0, 1}};
        for (float[] c : corners) {
            float[] p = matrix.transformPoint(c[0], c[1], 0.0F);
            builder.func_225588_a_(p[0], p[1], p[2], 1.0F, 1.0F, 1.0F, 1.0F, c[2], c[3], packedOverlay, packedLight,
                    0.0F, 0.0F, 1.0F);
        }
    }
}

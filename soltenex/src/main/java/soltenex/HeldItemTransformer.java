/*
 * Render layer that draws the two stacks a mob holds. func_225628_a_ sends the func_184614_ca
 * stack to renderHeldItem on the side from func_184591_cq and the func_184592_cb stack on the
 * opposite side; renderHeldItem skips empty stacks, lets the subclass's translateToHand place the
 * matrix, and draws through the game's item renderer with a third-person hand view.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the items a mob holds, each in the hand of its side; subclasses move the stack into the
 * hand.
 */
@OnlyIn(Dist.CLIENT)
public abstract class HeldItemTransformer<T extends Mob, M extends KemonoModelBase<T>> extends LayerRenderer<T, M> {

    public HeldItemTransformer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    /** Moves the stack from the model's origin into the hand of the side. */
    protected abstract void translateToHand(MatrixStack matrixStack, Mob entityIn, HandSide handSide, ItemStack stack);

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        HandSide mainSide = entity.func_184591_cq();
        renderHeldItem(matrixStack, buffer, packedLight, entity, entity.func_184614_ca(), mainSide);
        renderHeldItem(matrixStack, buffer, packedLight, entity, entity.func_184592_cb(), mainSide.func_188468_a());
    }

    private void renderHeldItem(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            ItemStack stack, HandSide side) {
        if (stack.func_190926_b()) {
            return;
        }
        // func_227860_a_ here and func_227865_b_ below enclose the subclass's transform so it does
        // not carry over into the other hand's stack.
        matrixStack.func_227860_a_();
        translateToHand(matrixStack, entity, side, stack);
        // The view follows the side, not the hand: for a mob whose func_184591_cq is LEFT, the
        // first stack gets the left-hand view.
        ItemCameraTransforms.TransformType view = side == HandSide.LEFT
                ? ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND
                : ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, view, packedLight, 655360, matrixStack, buffer);
        matrixStack.func_227865_b_();
    }
}

/*
 * Draws the items in a device's slots above its top face, each one half size and turned 90
 * degrees. Only non-empty slots are drawn, and each sits one sixteenth of a block above the one
 * before.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws what a device holds on top of it: each filled slot as an item lying flat, stacked a little
 * higher for each slot, turned to the device's facing.
 */
@OnlyIn(Dist.CLIENT)
public class ModTileEntityRenderer extends TileEntityRenderer<KemonoTileEntity> {

    public ModTileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(KemonoTileEntity tileEntity, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        // Counts only the slots that are drawn, so an empty slot between two filled ones leaves no
        // gap in the stack.
        int layer = 0;
        for (int slot : tileEntity.getSlotIndexes()) {
            ItemStack stack = tileEntity.getInventory().func_70301_a(slot);
            if (stack.func_190926_b()) {
                continue;
            }
            // Each push is paired with the pop below, so one item's move, turn and scale never
            // carry over to the next.
            matrixStack.func_227860_a_();
            // Moves to the centre of the block's top face and up by the layer: the third filled
            // slot (layer 2) sits at height 1.125.
            matrixStack.func_227861_a_(0.5D, 1.0D + layer * 0.0625D, 0.5D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));
            // Draws the item at half its normal size.
            matrixStack.func_227862_a_(0.5F, 0.5F, 0.5F);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.FIXED,
                    packedLight, packedOverlay, matrixStack, buffer);
            matrixStack.func_227865_b_();
            layer++;
        }
    }
}

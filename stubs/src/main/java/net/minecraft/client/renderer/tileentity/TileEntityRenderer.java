// Stand-in for the game: draws one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    protected final TileEntityRendererDispatcher renderDispatcher;

    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        this.renderDispatcher = dispatcher;
    }

    public abstract void func_225616_a_(T tileEntity, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer,
            int packedLight, int packedOverlay);
}

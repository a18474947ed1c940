/*
 * A client-only layer that draws the parent renderer's model a second time over each entity. The
 * texture is read from the model's render type, and getRenderType builds a new render type from
 * that texture. The draw reuses the packed light it is given.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The glow of a cellien core: the core's model drawn again with its own texture in the full-bright
 * layer.
 */
@OnlyIn(Dist.CLIENT)
public class CellienCoreLayer<T extends Mob, M extends KemonoModelBase<T>> extends LayerRenderer<T, M> implements TextureProvider {

    public CellienCoreLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public ResourceLocation getTexture() {
        // Read from the model's renderType field on each call, so the layer always uses the
        // model's own current texture.
        return func_215332_c().renderType.texture;
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.func_228652_i_(getTexture());
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // bindTexture turns the buffer into the vertex builder. The next value comes from
        // LivingRenderer for this entity with 0 as its second argument, followed by four fixed 1.0
        // values.
        func_215332_c().func_225598_a_(matrixStack, bindTexture(buffer), packedLight,
                LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}

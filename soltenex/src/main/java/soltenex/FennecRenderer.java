/*
 * Renders the fennec mob through the shared beast renderer with a FennecModelConfig model, the
 * fennec texture and a 0.425 shadow size. Its layers match the ezoredfox setup: held item and head
 * item placed by the model, plus armor. It uses the same half-green, half-blue tint.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class FennecRenderer extends AbstractBeastRenderer<Mob, KemonoModelBase<Mob>> {
    public FennecRenderer(EntityRendererManager manager) {
        super(manager, new FennecModelConfig().withTexture(EntityHelper.createLocation("textures/entity/fennec/fennec.png")), 0.425F);
    }

    @Override
    public void addLayers() {
        // The cast holds because the constructor passes a FennecModelConfig, which the two
        // anonymous layers use for placement.
        FennecModelConfig model = (FennecModelConfig) entityModel;

        addLayer(new HeldItemTransformer(this) {
            @Override
            protected void translateToHand(MatrixStack matrixStack, Mob entityIn, HandSide handSide, ItemStack stack) {
                model.renderHoldingArm(matrixStack, entityIn, handSide, stack);
            }
        });
        addLayer(new ItemTransformLayer(this) {
            @Override
            protected void translate(MatrixStack matrixStack, ItemStack stack) {
                model.renderHeadItem(matrixStack, stack);
            }
        });
        addLayer(new ArmorLayer(this));
        colorScale = new float[]{1f, 1f / 2, 1f / 2};
    }
}

package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import erx.soltenex.PlasmFoxModel;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class PlasmFoxRenderer extends AbstractBeastRenderer<Mob, KemonoModelBase<Mob>> {
    @SuppressWarnings("unchecked")
    public PlasmFoxRenderer(EntityRendererManager manager) {
        super(manager, new PlasmFoxModel().withTexture(EntityHelper.createLocation("textures/entity/plasmfox/plasmfox.png")), 0.425F);
    }

    @Override
    public void addLayers() {
        // The anonymous layers capture this model; the held and worn items follow its parts.
        KemonoModelBase<Mob> model = entityModel;

        addLayer(new HeldItemTransformer<Mob, KemonoModelBase<Mob>>(this) {
            @Override
            protected void translateToHand(MatrixStack matrixStack, Mob entityIn, HandSide handSide, ItemStack stack) {
                model.renderHoldingArm(matrixStack, entityIn, handSide, stack);
            }
        });
        addLayer(new ItemTransformLayer<Mob, KemonoModelBase<Mob>>(this) {
            @Override
            protected void translate(MatrixStack matrixStack, ItemStack stack) {
                model.renderHeadItem(matrixStack, stack);
            }
        });
        addLayer(new ArmorLayer<>(this));
        // Hurt tint keeps red and halves green and blue, giving (1, 0.5, 0.5).
        colorScale = new float[]{1f, 1f / 2, 1f / 2};
    }
}

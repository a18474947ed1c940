package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A mount renderer whose model carries the held and worn items: the held-item, head-item and
 * armour layers, and the hurt tint.
 */
@OnlyIn(Dist.CLIENT)
public abstract class ItemLayersRenderer extends AbstractBeastRenderer<Mob, KemonoModelBase<Mob>> {
    /**
     * Every subclass shares the 0.425 value passed up here; a subclass only supplies the model.
     */
    protected ItemLayersRenderer(EntityRendererManager manager, KemonoModelBase<Mob> model) {
        super(manager, model, 0.425F);
    }

    @Override
    public void addLayers() {
        // The anonymous layers capture this model; the held and worn items follow its parts.
        KemonoModelBase<Mob> model = entityModel;

        // The held-item layer leaves arm placement to the model, so the item follows however the
        // model poses the holding arm.
        addLayer(new HeldItemTransformer<Mob, KemonoModelBase<Mob>>(this) {
            @Override
            protected void translateToHand(MatrixStack matrixStack, Mob entityIn, HandSide handSide, ItemStack stack) {
                model.renderHoldingArm(matrixStack, entityIn, handSide, stack);
            }
        });
        // The head-item layer likewise asks the model where the head is, so the worn stack moves
        // with it.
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

/*
 * Draws the stack in a mob's head slot each frame. An empty slot returns at once and leaves the
 * matrix stack untouched. Otherwise it pushes the matrix, lets the subclass move it onto the head,
 * renders the stack with the HEAD camera transform, and pops again.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the item a mob wears on its head; subclasses move the stack onto the head.
 */
@OnlyIn(Dist.CLIENT)
public abstract class ItemTransformLayer<T extends Mob, M extends KemonoModelBase<T>> extends LayerRenderer<T, M> {

    public ItemTransformLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    /** Moves the stack from the model's origin onto the head. */
    protected abstract void translate(MatrixStack matrixStack, ItemStack stack);

    /**
     * Only the head slot is read; the limb, tick and look arguments go unused, so the item follows
     * the head only through what translate applies.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (stack.func_190926_b()) {
            return;
        }
        // This push pairs with the pop below, so the head offset is undone and later layers are
        // not drawn shifted.
        matrixStack.func_227860_a_();
        translate(matrixStack, stack);
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.HEAD,
                packedLight, 655360, matrixStack, buffer);
        matrixStack.func_227865_b_();
    }
}

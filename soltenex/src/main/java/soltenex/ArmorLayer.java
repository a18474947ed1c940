package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the armour a mount shows over its body: the mob's model again, posed as it is, with the
 * texture of the armour item.
 */
@OnlyIn(Dist.CLIENT)
public class ArmorLayer<T extends Mob, M extends KemonoModelBase<T>> extends LayerRenderer<T, M> {

    public ArmorLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    /** The texture of an armour item: textures/entity/armor/ and the item's registry path. */
    public static ResourceLocation getArmorTexture(ItemStack stack) {
        // The path comes from the item's registry path, so every armour item drawn here needs a
        // file at exactly that path.
        return EntityHelper.createLocation("textures/entity/armor/" + EntityHelper.getPath(stack.func_77973_b()) + ".png");
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only ArmoredMount carries armorStack. For any other mob this layer draws nothing.
        if (!(entity instanceof ArmoredMount)) {
            return;
        }
        ItemStack armor = ((ArmoredMount) entity).armorStack;
        if (armor.func_190926_b()) {
            return;
        }
        int overlay = LivingRenderer.func_229117_c_(entity, 0.0F);
        // All four colour arguments are 1.0, so the armour texture is drawn untinted and fully
        // opaque.
        func_215332_c().func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228640_c_(getArmorTexture(armor))),
                packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}

package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Base of the mod's mob renderers: the model carries the texture, subclasses add their layers once
 * the model is set, and a hurt mob is tinted by colorScale.
 */
@OnlyIn(Dist.CLIENT)
public abstract class LivingRendererBase<T extends Mob, M extends KemonoModelBase<T>> extends LivingRenderer<T, M> {

    /** Red, green and blue multipliers while the mob is hurt; null keeps the model white. */
    protected float[] colorScale;

    public LivingRendererBase(EntityRendererManager manager, M model, float shadowSize) {
        super(manager, model, shadowSize);
        // addLayers runs inside the base constructor, before any subclass field initialisers, so
        // an override must not rely on subclass fields.
        addLayers();
    }

    /** Adds the renderer's layers; called once the model is set. */
    public void addLayers() {
    }

    /** Scales or moves the model before it is posed; nothing by default. */
    public void preRenderCallback(MatrixStack matrixStack) {
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        // The entity is ignored; the texture is read from the current model's render type.
        return entityModel.renderType.texture;
    }
}

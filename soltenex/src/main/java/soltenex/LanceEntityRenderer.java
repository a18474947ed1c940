/*
 * Draws each lance on the client through ProjectileEntityRenderer; the only thing this class
 * supplies is the lance texture, passed to the superclass by its constructor.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class LanceEntityRenderer extends ProjectileEntityRenderer<LanceEntity> {

    /**
     * Built once and shared by every renderer instance.
     */
    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/lance/lance.png");

    public LanceEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

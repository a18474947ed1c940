/*
 * Draws each comet with one fixed texture by passing it to the projectile renderer base. The class
 * is client-only, so it is absent on a dedicated server.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class CometEntityRenderer extends ProjectileEntityRenderer<CometEntity> {

    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/comet/comet.png");

    public CometEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

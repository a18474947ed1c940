/*
 * Draws MistEntity through ProjectileEntityRenderer with a single fixed mist texture, and exists
 * on the client only.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class MistEntityRenderer extends ProjectileEntityRenderer<MistEntity> {

    /**
     * Resolved once and shared by every renderer instance.
     */
    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/mist/mist.png");

    public MistEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

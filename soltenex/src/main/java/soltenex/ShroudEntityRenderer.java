/*
 * Client-side renderer that draws ShroudEntity through ProjectileEntityRenderer with one fixed
 * texture.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ShroudEntityRenderer extends ProjectileEntityRenderer<ShroudEntity> {

    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/shroud/shroud.png");

    public ShroudEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

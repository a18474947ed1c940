/*
 * Client-only renderer for the blast. Its only content is one fixed texture location, which it
 * hands to ProjectileEntityRenderer.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class BlastEntityRenderer extends ProjectileEntityRenderer<BlastEntity> {

    /**
     * Built once through EntityHelper.createLocation and shared by every instance of this
     * renderer.
     */
    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/blast/blast.png");

    public BlastEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

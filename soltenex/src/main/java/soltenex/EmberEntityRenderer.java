/*
 * Client-side renderer for the ember entity. It hands the projectile base renderer one texture,
 * built once through EntityHelper and shared by every ember it draws.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class EmberEntityRenderer extends ProjectileEntityRenderer<EmberEntity> {

    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/ember/ember.png");

    public EmberEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}

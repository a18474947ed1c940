/*
 * Billboard particle whose drawing is handed to AnimatedBillboardParticle.renderAnimated with
 * glow.png; its render type pairs that texture with the source-alpha and one blend factors.
 */
package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A point of light rising from where it starts; blended additively, so it brightens what is
 * behind.
 */
public class GlowParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/glow.png");

    /**
     * Built once and shared: every glow returns this same instance from func_217558_b, so the
     * particle manager can draw them as one group.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE.field_225654_o_);

    public GlowParticle(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        renderAnimated(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

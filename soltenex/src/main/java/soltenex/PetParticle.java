/*
 * Defines a billboard particle drawn from the single texture pet.png through its base class's
 * animated rendering.
 */
package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class PetParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/pet.png");

    /**
     * Built once and shared by every instance, it blends with source factor ONE and destination
     * ONE_MINUS_SRC_ALPHA, the usual premultiplied-alpha blend.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.ONE.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);

    public PetParticle(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        // Passes the same TEXTURE that RENDER_TYPE was built with, so the drawn frames match the
        // bound render type.
        renderAnimated(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

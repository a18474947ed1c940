/*
 * A dust particle that starts with the velocity it is given and lives 40 ticks. It is drawn with
 * one alpha-blended texture through the base's fixed-frame path.
 */
package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A speck of dust drifting with the motion it is given and settling on the blocks it meets.
 */
public class DustParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/dust.png");

    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);

    public DustParticle(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
        super(world, x, y, z);
        // 40 ticks, two seconds.
        this.field_70547_e = 40;
        // Set after the base constructor, so these replace any motion the base gave.
        this.velocityX = xVel;
        this.velocityY = yVel;
        this.velocityZ = zVel;
        // Turns on the flag that keeps the particle from passing through blocks.
        this.field_190017_n = true;
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        // Uses renderAnimatedFixed, where the cloud particle calls renderAnimated.
        renderAnimatedFixed(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        // One render type instance is shared by every dust particle.
        return RENDER_TYPE;
    }
}

package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A bubble in the water, pushed up a little every tick and slowed by the water around it.
 */
public class BubbleParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/bubble.png");

    /**
     * Drawn with ordinary alpha blending, source alpha against one minus source alpha.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);

    public BubbleParticle(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
        // The speeds are set after super, so they replace any velocity the base constructor gave.
        super(world, x, y, z);
        this.velocityX = xVel;
        this.velocityY = yVel;
        this.velocityZ = zVel;
        // Scales size by a random factor between 0.3 and 0.5.
        this.size *= 0.3F + RandomHolder.rand.nextFloat() * 0.2F;
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        renderAnimatedFixed(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    protected void applyDrag() {
        // Rises by 0.002 more each tick while every axis keeps 85% of its speed.
        this.velocityY += 0.002D;
        this.velocityX *= 0.85D;
        // Damping comes after the lift, so a bubble at rest gains 0.0017 upward per tick, and its
        // rise speed settles near 0.0113 (0.0017 / 0.15).
        this.velocityY *= 0.85D;
        this.velocityZ *= 0.85D;
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

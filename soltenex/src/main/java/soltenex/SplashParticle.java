package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A drop of water thrown up from the surface, falling back and stopping on the blocks it meets.
 */
public class SplashParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/drop.png");

    /**
     * Ordinary alpha blending, so drops cover what is behind them rather than brighten it.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);

    public SplashParticle(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
        super(world, x, y, z);
        this.velocityX = xVel;
        // Thrown up at 0.1 above the motion given.
        this.velocityY = yVel + 0.1D;
        this.velocityZ = zVel;
        this.field_190017_n = true;
        // Scales size by a random factor between 0.4 and 0.6.
        this.size *= 0.4F + RandomHolder.rand.nextFloat() * 0.2F;
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        renderAnimatedFixed(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    protected void applyDrag() {
        // Falls by 0.04 more each tick; the air takes 2% of the speed.
        this.velocityY -= 0.04D;
        // Gravity is applied before drag. For example, a yVel of 0 starts at 0.1, and after one
        // tick it is (0.1 - 0.04) * 0.98 = 0.0588.
        this.velocityX *= 0.98D;
        this.velocityY *= 0.98D;
        this.velocityZ *= 0.98D;
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

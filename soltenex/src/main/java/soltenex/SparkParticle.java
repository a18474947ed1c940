package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A spark rising around a tamed mount and spinning as it goes; blended additively, so it
 * brightens what is behind.
 */
public class SparkParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/spark.png");

    /**
     * Source alpha with destination ONE blends additively, so overlapping sparks add their
     * brightness together.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE.field_225654_o_);

    /** Roll added each tick, in radians. */
    protected float spin;

    /**
     * Every spark draws its own start roll and spin from the shared RandomHolder.rand.
     */
    public SparkParticle(World world, double x, double y, double z) {
        super(world, x, y, z);
        // Starts at a random roll and turns either way by up to 0.2 radians a tick.
        this.field_190014_F = this.field_190015_G = RandomHolder.rand.nextFloat() * (float) Math.PI * 2.0F;
        this.spin = (RandomHolder.rand.nextFloat() - 0.5F) * 0.4F;
    }

    @Override
    public void func_189213_a() {
        // The previous roll is kept so rendering can interpolate between the two ticks.
        this.field_190015_G = this.field_190014_F;
        // The roll is never wrapped and keeps growing; at the full 0.2 a tick it passes 2π after
        // 32 ticks.
        this.field_190014_F += this.spin;
        super.func_189213_a();
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        renderRotating(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A piece of a trail, left with the motion it is given and fading out over its life; it stops on
 * the blocks it meets.
 */
public class TrailParticle extends AnimatedBillboardParticle {

    protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/trail.png");

    /**
     * Standard alpha blending: source times alpha plus destination times one minus alpha, so the
     * falling alpha fades the trail.
     */
    private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);

    public TrailParticle(World world, double x, double y, double z, double xVel, double yVel, double zVel) {
        super(world, x, y, z);
        // The given velocity is kept as it is, with no scaling.
        this.velocityX = xVel;
        this.velocityY = yVel;
        this.velocityZ = zVel;
        this.field_190017_n = true;
    }

    @Override
    public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
        renderAnimatedFixed(TEXTURE, builder, renderInfo, partialTicks);
    }

    @Override
    protected void applyDrag() {
        // The parent's drag step runs first, and alpha is then set from the age. Example: age 5 of
        // a 20 tick life gives 0.75.
        super.applyDrag();
        // Alpha falls linearly from 1 at birth to 0 at the end of life.
        this.field_82339_as = 1.0F - (float) this.field_70546_d / (float) this.field_70547_e;
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return RENDER_TYPE;
    }
}

/*
 * Client particle that draws an animated splash texture with additive blending. The constructor
 * sets the frame fields, a random size, the starting velocity and several base-class fields.
 * func_225606_a_ hands drawing to renderAnimatedFixed, and applyDrag slows the particle on each
 * call.
 */
package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class SplashParticle2 extends AnimatedBillboardParticle
{
	protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/splash.png");
	/**
	 * Source-alpha and one blend factors add the texture's color, weighted by its alpha, onto what
	 * is already drawn.
	 */
	private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE.field_225654_o_);

	public ResourceLocation getTextureLocation()
	{
		return TEXTURE;
	}

	public SplashParticle2(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		super(world, x, y, z);
		this.field_70547_e = 13;
		frameScale = 7f;
		frame = 2;
		frameCount = 7;
		// nextFloat is in [0,1), so size is scaled by a factor above 0.8 and up to 1.2.
		size *= 1.2F - RandomHolder.rand.nextFloat() * 0.4F;
		velocityX = xSpeed;
		velocityY = ySpeed;
		velocityZ = zSpeed;
		field_190017_n = true;
		field_70552_h = 1;
		field_70553_i = 1;
		field_70551_j = 1;
		field_82339_as = 0.5f;
	}

	@Override
	public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo entityIn, float f)
	{
		this.renderAnimatedFixed(TEXTURE, buffer, entityIn, f);
	}

	@Override
	public void applyDrag()
	{
		// Velocity keeps 90 percent per call, so about 35 percent remains after ten calls.
		double drag = 0.9D;
		this.velocityX *= drag;
		this.velocityY *= drag;
		this.velocityZ *= drag;
	}

	@Override
	public IParticleRenderType func_217558_b()
	{
		return RENDER_TYPE;
	}
}

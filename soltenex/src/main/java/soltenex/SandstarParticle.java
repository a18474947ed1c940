/*
 * Spawns a dust particle with a random dark colour and size that slows horizontally, drifts upward
 * and fades once past a quarter of field_70547_e. It is drawn with an animated sandstar texture
 * under alpha blending.
 */
package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class SandstarParticle extends DustParticle
{
	protected static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/particle/sandstar_pm.png");
	/**
	 * One shared render type blends by source alpha over one minus source alpha.
	 */
	private static final AnimatedBillboardParticle.TextureRenderType RENDER_TYPE = new AnimatedBillboardParticle.TextureRenderType(TEXTURE, GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);
	
	public SandstarParticle(World world, double x, double y, double z, double mX, double mY, double mZ)
	{
		super(world, x, y, z, mX, mY, mZ);
		
		// Each of the three fields gets an independent value in [0, 0.4), giving dark tints.
		this.field_70552_h = RandomHolder.rand.nextFloat() * 0.4F;
		this.field_70553_i = RandomHolder.rand.nextFloat() * 0.4F;
		this.field_70551_j = RandomHolder.rand.nextFloat() * 0.4F;
		// The factor lies in (0.5, 1.5], so size ends between half and one and a half times the
		// base.
		this.size *= 1.5F - RandomHolder.rand.nextFloat();
	}
	
	@Override
	public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks)
		{ this.renderAnimatedFixed(TEXTURE, builder, renderInfo, partialTicks); }
	
	@Override
	public void applyDrag() {
		// Each call keeps 87.5% of horizontal speed and adds 0.0005 upward.
		this.velocityX *= 0.875D;
		this.velocityY += 0.0005D;
		this.velocityZ *= 0.875D;
		
		// field_70547_e / 4 is integer division. With field_70547_e at 40 and field_70546_d at 20,
		// f is 10 and field_82339_as becomes 0.75; at 40 it reaches 0.25, never 0.
		float f = this.field_70546_d - this.field_70547_e / 4;
		if(f > 0.0F) {
			this.field_82339_as = 1.0F - (f / this.field_70547_e);
		}
	}
	
	@Override
	public IParticleRenderType func_217558_b() { return RENDER_TYPE; }
}

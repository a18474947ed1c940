/*
 * Draws two ears on top of a head renderer obtained from ModelSkillArm. The constructor builds
 * each ear from a tilted base box with four tapering boxes attached as children, and hangs both
 * bases on the head. Rendering scales everything to three quarters, isolates its transforms in a
 * matrix push and pop, tints hurt or dying entities red, and draws the head with its children. The
 * animation method resets the ears' base rotations each frame before adding a brief twitch. The
 * renderers are static, so a newer instance replaces the ones the animation method rotates.
 */
package soltenex;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public final class EarsModel2 extends ModelBiped
{
	private static CustomModelRenderer head;

	private static CustomModelRenderer rightEar1, rightEar2, rightEar3, rightEar4, rightEar5, rightEar6;
	private static CustomModelRenderer leftEar1, leftEar2, leftEar3, leftEar4, leftEar5, leftEar6;

	public EarsModel2()
	{
		head = ModelSkillArm.createHead(this);
		
		this.field_78090_t = 14;
		this.field_78089_u = 10;
		
		// The base sits at x -2.5, y -10 and is tilted -0.354 rad, about 20 degrees, on z; the
		// left base mirrors both values.
		rightEar1 = new CustomModelRenderer(this, 0, 0);
		rightEar1.setPosition(-2.5F, -10F, 0F);
		rightEar1.addBox(-2.5F, -3F, -1.5F, 5, 3, 2, 0);
		RotationHelper.setRotation(rightEar1, 0F, 0F, -0.354F);

		// The children sit at their parent's origin so they inherit its tilt, and their boxes step
		// up from y -5 to -7 while narrowing from 4 to 1 to form the tip.
		rightEar2 = new CustomModelRenderer(this, 0, 5);
		rightEar2.setPosition(0F, 0F, 0F);
		rightEar2.addBox(-2F, -5F, -1.5F, 4, 2, 1, 0);
		
		rightEar3 = new CustomModelRenderer(this, 0, 5);
		rightEar3.setPosition(0F, 0F, 0F);
		rightEar3.addBox(-2F, -5F, -1.0F, 4, 2, 1, 0);
	
		rightEar4 = new CustomModelRenderer(this, 0, 8);
		rightEar4.setPosition(0F, 0F, 0F);
		rightEar4.addBox(-1.5F, -6F, -1.5F, 3, 1, 1, 0);

		rightEar5 = new CustomModelRenderer(this, 8, 8);
		rightEar5.setPosition(0F, 0F, 0F);
		rightEar5.addBox(-0.5F, -7F, -1.5F, 1, 1, 1, 0);
		
		leftEar1 = new CustomModelRenderer(this, 0, 0);
		leftEar1.setPosition(2.5F, -10F, 0F);
		leftEar1.addBox(-2.5F, -3F, -1.5F, 5, 3, 2, 0);
		RotationHelper.setRotation(leftEar1, 0F, 0F, 0.354F);
		
		leftEar2 = new CustomModelRenderer(this, 0, 5);
		leftEar2.setPosition(0F, 0F, 0F);
		leftEar2.addBox(-2F, -5F, -1.5F, 4, 2, 1, 0);
		
		leftEar3 = new CustomModelRenderer(this, 0, 5);
		leftEar3.setPosition(0F, 0F, 0F);
		leftEar3.addBox(-2F, -5F, -1.0F, 4, 2, 1, 0);
	
		leftEar4 = new CustomModelRenderer(this, 0, 8);
		leftEar4.setPosition(0F, 0F, 0F);
		leftEar4.addBox(-1.5F, -6F, -1.5F, 3, 1, 1, 0);

		leftEar5 = new CustomModelRenderer(this, 8, 8);
		leftEar5.setPosition(0F, 0F, 0F);
		leftEar5.addBox(-0.5F, -7F, -1.5F, 1, 1, 1, 0);
		
		leftEar1.addPart(leftEar2);
		leftEar1.addPart(leftEar3);
		leftEar1.addPart(leftEar4);
		leftEar1.addPart(leftEar5);
		rightEar1.addPart(rightEar3);
		rightEar1.addPart(rightEar2);
		rightEar1.addPart(rightEar4);
		rightEar1.addPart(rightEar5);
		
		head.addPart(rightEar1);
		head.addPart(leftEar1);
		
		ModelSkillArm.hideBipedParts(this);
	}

	@Override
	public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7)
	{
		float scale = par7 * 0.75F;
		
		this.func_78087_a(par2, par3, par4, par5, par6, scale, entity);
		// The push here and the pop at the end keep the scaling and shifting below from reaching
		// other models; the tint is reset before the pop.
		GlStateManager.func_179094_E();

		if(this.field_78091_s)
		{
			// A child is shrunk again by 0.75 and shifted by 1.3125 * 0.75 = 0.984375.
			final float f6 = 0.75F;
			GlStateManager.func_179152_a(f6, f6, f6);
			ModelSkillArm.translateStatic(0F, 1.3125F * f6, 0F);
		}
		else if(entity.func_70093_af())
			ModelSkillArm.translateStatic(0, 0.2F, 0);
		
		if(entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase)entity;
			
			if(living.field_70737_aN > 0 || living.field_70725_aQ > 0)
                GlStateManager.func_179131_c(1F, 0.5F, 0.5F, 1F);
		}
		
		head.func_78785_a(scale);
		// Restores white so later draws are not left tinted.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

		GlStateManager.func_179121_F();
	}

	@Override
	public void func_78086_a(EntityLivingBase entity, float par2, float par3, float pTicks)
	{
		final float timeOffset = entity.field_70173_aa + pTicks;
		
		// The twitch below adds to these yaws, so without this reset the offsets would pile up
		// frame after frame.
		RotationHelper.setRotation(rightEar1, 0F, 0.3F, -0.354F);
		RotationHelper.setRotation(leftEar1, 0F, -0.3F, 0.354F);
		
		// At 0.015 rad per tick the wave repeats about every 419 ticks, and |swivel| <= 1 only
		// while |sin| <= 0.05, roughly 6.7 ticks around each of its two zero crossings.
		float swivel = MathHelper.func_76126_a(timeOffset * 0.015F) * 20F;

		// the ears only twitch while the slow wave passes near zero
		if(swivel <= 1F && swivel >= -1F)
		{
			// The ears move by up to 0.2 rad in opposite directions, matching their mirrored base
			// yaws.
			float f14 = MathHelper.func_76126_a(timeOffset * 1.6F) * 0.2F;
			rightEar1.field_78796_g -= f14;
			leftEar1.field_78796_g += f14;
		}
	}
}

/*
 * Draws and animates an eight-segment tail that hangs from a body part of a biped model whose own
 * parts are hidden. The constructor builds the segments, links each one as a child of the one
 * before it, and attaches the first to the body. The living-animation method sets each segment's
 * pitch from the tick count and its yaw from limb swing, and the render method then draws the body
 * together with the whole chain.
 */
package soltenex;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public final class TailModel2 extends ModelBiped {
	/**
	 * These are static, so they hold the chain built by the most recent constructor call, and
	 * every instance animates that chain.
	 */
	private static CustomModelRenderer body;
	private static CustomModelRenderer tail1;
	private static CustomModelRenderer tail2;
	private static CustomModelRenderer tail3;
	private static CustomModelRenderer tail4;
	private static CustomModelRenderer tail5;
	private static CustomModelRenderer tail6;
	private static CustomModelRenderer tail7;
	private static CustomModelRenderer tail8;

	public TailModel2() {
		body = ModelSkillArm.createBody(this);
		field_78090_t = 29;
		field_78089_u = 14;
		// Each segment sits 2 units along z from its parent's origin, so the segments follow one
		// another from the point at y 10 where tail1 meets the body.
		tail1 = new CustomModelRenderer(this, 0, 0);
		tail1.setPosition(0.0F, 10.0F, 2.0F);
		tail1.addBox(-1.0F, -1.0F, 0.0F, 2, 2, 2);
		tail2 = new CustomModelRenderer(this, 0, 0);
		tail2.setPosition(0.0F, 0.0F, 2.0F);
		tail2.addBox(-2.0F, -1.0F, 0.0F, 4, 3, 2);
		tail3 = new CustomModelRenderer(this, 0, 0);
		tail3.setPosition(0.0F, 1.0F, 2.0F);
		tail3.addBox(-2.5F, -2.0F, 0.0F, 5, 4, 2);
		tail4 = new CustomModelRenderer(this, 0, 0);
		tail4.setPosition(0.0F, 0.5F, 2.0F);
		tail4.addBox(-3.0F, -2.5F, 0.0F, 6, 5, 2);
		tail5 = new CustomModelRenderer(this, 0, 0);
		tail5.setPosition(0.0F, 0.0F, 2.0F);
		tail5.addBox(-3.0F, -2.5F, 0.0F, 6, 5, 2);
		// Segments 1 to 5 share the texture region at 0,0, while 6, 7 and 8 each use their own
		// offset.
		tail6 = new CustomModelRenderer(this, 0, 7);
		tail6.setPosition(0.0F, 0.0F, 2.0F);
		tail6.addBox(-3.0F, -2.5F, 0.0F, 6, 5, 2);
		tail7 = new CustomModelRenderer(this, 17, 0);
		tail7.setPosition(0.0F, 0.0F, 2.0F);
		tail7.addBox(-2.0F, -2.5F, 0.0F, 4, 4, 2);
		tail8 = new CustomModelRenderer(this, 17, 6);
		tail8.setPosition(0.0F, 0.0F, 2.0F);
		tail8.addBox(-1.0F, -2.0F, 0.0F, 2, 2, 1);
		// Because each segment is the child of the one before it, its rotation adds to the
		// rotations of all earlier segments, so small angles on each part build up into a curve.
		tail1.addPart(tail2);
		tail2.addPart(tail3);
		tail3.addPart(tail4);
		tail4.addPart(tail5);
		tail5.addPart(tail6);
		tail6.addPart(tail7);
		tail7.addPart(tail8);
		body.addPart(tail1);
		ModelSkillArm.hideBipedParts(this);
	}

	public void func_78088_a(final Entity entity, final float limbSwing, final float swingSpeed, final float ageInTicks,
			final float netYawMaybe, final float netPitchMaybe, final float partialTicks) {
		// Angles are set before drawing, inside a push/pop pair so scale and translation do not
		// leak to later rendering; the colour is reset to white after drawing so tint does not leak.
		func_78087_a(limbSwing, swingSpeed, ageInTicks, netYawMaybe, netPitchMaybe, partialTicks, entity);
		GlStateManager.func_179094_E();
		if (field_78091_s) {
			final float f3 = 0.5f;
			GlStateManager.func_179152_a(f3, f3, f3);
			// A last argument of 0.0625 moves the half-size model by 1.5.
			ModelSkillArm.translateStatic(0.0f, 24.0f * partialTicks, 0.0f);
		} else if (entity.func_70093_af()) {
			ModelSkillArm.translateStatic(0.0f, 0.2f, 0.0f);
		}
		if (entity instanceof EntityLivingBase) {
			final EntityLivingBase entityLiving = (EntityLivingBase) entity;
			// While either counter is positive, the tail is tinted red for that frame.
			if (entityLiving.field_70737_aN > 0 || entityLiving.field_70725_aQ > 0) {
				GlStateManager.func_179131_c(1.0f, 0.5f, 0.5f, 1.0f);
			}
		}
		body.func_78785_a(partialTicks);
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		GlStateManager.func_179121_F();
	}

	public void func_78086_a(final EntityLivingBase entity, final float limbSwing, final float swingSpeed,
			final float partialTickTime) {
		final float tick = entity.field_70173_aa + partialTickTime;
		// This stays 1 unless the branch below raises it, so by default the yaw is not divided.
		float waveSlowdown = 1.0f;
		if (entity.func_184599_cB() > 4) {
			// Horizontal velocity squared, divided by 0.2, cubed, then floored at 1. For example,
			// velocities of 0.3 and 0.4 give 0.25/0.2 = 1.25, which cubed is about 1.95, so the
			// sway roughly halves. Slow motion is clamped at 1, so it never enlarges the sway.
			float speed = (float) (entity.field_70159_w * entity.field_70159_w + entity.field_70179_y * entity.field_70179_y)
					/ 0.2f;
			speed = speed * speed * speed;
			if (speed < 1.0f) {
				speed = 1.0f;
			}
			waveSlowdown = speed;
		}
		// Pitch cycles about every 2π/0.067 ≈ 94 ticks; tail1 keeps a base tilt of -0.6, and the
		// other segments add small swings on top of it.
		tail1.field_78795_f = -0.6f + MathHelper.func_76126_a(tick * 0.067f) * 0.05f;
		tail2.field_78795_f = MathHelper.func_76134_b(tick * 0.067f) * 0.1f;
		tail3.field_78795_f = MathHelper.func_76134_b(tick * 0.067f) * 0.1f;
		tail4.field_78795_f = MathHelper.func_76126_a(tick * 0.067f) * 0.1f;
		tail5.field_78795_f = MathHelper.func_76126_a(tick * 0.067f) * 0.15f;
		tail6.field_78795_f = MathHelper.func_76126_a(tick * 0.067f) * 0.15f;
		tail7.field_78795_f = MathHelper.func_76126_a(tick * 0.067f) * 0.15f;
		tail8.field_78795_f = MathHelper.func_76126_a(tick * 0.067f) * 0.15f;
		// Yaw factors rise from 0.2 at the base to 0.9 at the tip. Through the chain the tip turns
		// by their sum, 4.4 times curveIntensity divided by waveSlowdown, which is at most 5.28
		// times swingSpeed when waveSlowdown is 1.
		final float curveIntensity = MathHelper.func_76134_b(limbSwing * 0.6662f) * 1.2f * swingSpeed;
		tail1.field_78796_g = curveIntensity * 0.2f / waveSlowdown;
		tail2.field_78796_g = curveIntensity * 0.3f / waveSlowdown;
		tail3.field_78796_g = curveIntensity * 0.4f / waveSlowdown;
		tail4.field_78796_g = curveIntensity * 0.5f / waveSlowdown;
		tail5.field_78796_g = curveIntensity * 0.6f / waveSlowdown;
		tail6.field_78796_g = curveIntensity * 0.7f / waveSlowdown;
		tail7.field_78796_g = curveIntensity * 0.8f / waveSlowdown;
		tail8.field_78796_g = curveIntensity * 0.9f / waveSlowdown;
	}
}

/*
 * Builds a small ears model on top of BipedModel: two ears, each a tilted pivot part with five
 * child boxes, hung under a root part from KemonoModelBase.createRoot. Drawing goes through the
 * biped renderer at three-quarter size, tinted red while the entity is hurt. The animation method
 * resets both ear pivots every frame and, during brief windows, adds a fast mirrored twitch. The
 * ear parts are static fields, so they hold the parts of whichever instance was constructed last.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The animal ears model.
 */
public final class EarModel<T extends LivingEntity> extends BipedModel<T> {

	/**
	 * Set by func_212843_a_ from the entity's hurt time and read when drawing to choose the tint.
	 */
	private boolean hurt = false;

	private static ExtendedModelRenderer earRoot;

	private static ExtendedModelRenderer earR1;
	private static ExtendedModelRenderer earR2;
	private static ExtendedModelRenderer earR3;
	private static ExtendedModelRenderer earR4;
	private static ExtendedModelRenderer earR5;
	private static ExtendedModelRenderer earR6;	
	
	private static ExtendedModelRenderer earL1;
	private static ExtendedModelRenderer earL2;
	private static ExtendedModelRenderer earL3;
	private static ExtendedModelRenderer earL4;
	private static ExtendedModelRenderer earL5;
	private static ExtendedModelRenderer earL6;

	public EarModel() {
		super(0);
		
		earRoot = KemonoModelBase.createRoot(this);

		field_78090_t = 26;
		field_78089_u = 16;

		// The right ear's pivot sits at (-2, -11, 0) with a small yaw and roll; its children use a
		// zero offset, so they turn with it.
		earR1 = new ExtendedModelRenderer(this, 0, 3);
		earR1.addBox(-2.5F, -4.0F, -1.0F, 2, 2, 1);
		earR1.setPosition(-2.0F, -11.0F, 0.0F);
		RenderHelper.setRotation(earR1, 0.0F, 0.2094395F, 0.0698132F);

		earR2 = new ExtendedModelRenderer(this, 2, 12);
		earR2.addBox(-3.0F, -2.0F, -1.0F, 1, 3, 1);
		earR2.setPosition(0.0F, 0.0F, 0.0F);

		earR3 = new ExtendedModelRenderer(this, 7, 0);
		earR3.addBox(-2.0F, -6.0F, -1.0F, 4, 7, 1);
		earR3.setPosition(0.0F, 0.0F, 0.0F);

		earR4 = new ExtendedModelRenderer(this, -1, 38);
		earR4.addBox(-1.5F, -7.0F, -1.0F, 3, 1, 1);
		earR4.setPosition(0.0F, 0.0F, 0.0F);

		earR5 = new ExtendedModelRenderer(this, 0, 0);
		earR5.addBox(-1.0F, -8.0F, -1.0F, 2, 1, 1);
		earR5.setPosition(0.0F, 0.0F, 0.0F);
		
		earR6 = new ExtendedModelRenderer(this, 17, 0);
		earR6.addBox(-1.0F, -5.0F, 0.0F, 3, 6, 1);
		earR6.setPosition(0.0F, 0.0F, 0.0F);	

		earL1 = new ExtendedModelRenderer(this, 0, 9);
		earL1.addBox(0.5F, -4.0F, -1.0F, 2, 2, 1);
		earL1.setPosition(2.0F, -11.0F, 0.0F);
		RenderHelper.setRotation(earL1, 0.0F, -0.2094395F, -0.0698132F);

		earL2 = new ExtendedModelRenderer(this, 2, 12);
		earL2.addBox(2.0F, -2.0F, -1.0F, 1, 3, 1);
		earL2.setPosition(0.0F, 0.0F, 0.0F);

		earL3 = new ExtendedModelRenderer(this, 7, 8);
		earL3.addBox(-2.0F, -6.0F, -1.0F, 4, 7, 1);
		earL3.setPosition(0.0F, 0.0F, 0.0F);

		earL4 = new ExtendedModelRenderer(this, -1, 6);
		earL4.addBox(-1.5F, -7.0F, -1.0F, 3, 1, 1);
		earL4.setPosition(0.0F, 0.0F, 0.0F);

		earL5 = new ExtendedModelRenderer(this, 0, 0);
		earL5.addBox(-1.0F, -8.0F, -1.0F, 2, 1, 1);
		earL5.setPosition(0.0F, 0.0F, 0.0F);
		
		earL6 = new ExtendedModelRenderer(this, 17, 7);
		earL6.addBox(-2.0F, -5.0F, 0.0F, 3, 6, 1);
		earL6.setPosition(0.0F, 0.0F, 0.0F);		

		// Parenting the pieces to the pivot lets the twitch animation move a whole ear by changing
		// one rotation.
		earL1.addChildModel(earL2);
		earL1.addChildModel(earL3);
		earL1.addChildModel(earL4);
		earL1.addChildModel(earL5);
		earL1.addChildModel(earL6);		
		
		earR1.addChildModel(earR3);
		earR1.addChildModel(earR2);
		earR1.addChildModel(earR4);
		earR1.addChildModel(earR5);
		earR1.addChildModel(earR6);
		// Both pivots hang from the root part, so the ears follow whatever the root follows.
		earRoot.addChildModel(earR1);
		earRoot.addChildModel(earL1);

		KemonoModelBase.registerModel(this);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Halving green and blue turns a white colour (1, 1, 1) into (1, 0.5, 0.5), a red tint.
		if (hurt) {
			green /= 2.0F;
			blue /= 2.0F;
		}
		float size = 0.75F;

		// The head's rotation point is divided by the scale first so that, after scaling by 0.75,
		// the head sits where it was; for example 12 becomes 16, then 16 times 0.75 is 12 again.
		// The stored point is put back after drawing, so the division does not build up.
		float headX = this.field_78116_c.field_78800_c;
		float headY = this.field_78116_c.field_78797_d;
		float headZ = this.field_78116_c.field_78798_e;
		this.field_78116_c.field_78800_c /= size;
		this.field_78116_c.field_78797_d /= size;
		this.field_78116_c.field_78798_e /= size;

		// The push and the later pop keep the 0.75 scale from leaking into anything drawn after
		// this model.
		matrixStackIn.func_227860_a_();

		matrixStackIn.func_227862_a_(size, size, size);

		super.func_225598_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);

		matrixStackIn.func_227865_b_();

		this.field_78116_c.func_78793_a(headX, headY, headZ);
	}

	@Override
	public void func_212843_a_(T entityIn, float p_212843_2_, float p_212843_3_, float partialTick) {

		hurt = entityIn.field_70737_aN != 0;

		float f = entityIn.field_70173_aa + partialTick;

		// With amplitude 20, this wave stays within ±1 only for about 3 ticks on either side of
		// each zero crossing, and there are two crossings in a period of about 419 ticks.
		float f1 = MathHelper.func_76126_a(f * 0.015F) * 20F;

		// Resetting the pivots each frame keeps the twitch offsets from building up between
		// frames.
		RenderHelper.setRotation(earR1, 0.0F, 0.2094395F, 0.0698132F);
		RenderHelper.setRotation(earL1, 0.0F, -0.2094395F, -0.0698132F);

		// Ears only twitch while the slow wave is near zero
		if (f1 <= 1 && f1 >= -1) {
			float f2 = MathHelper.func_76126_a(f * 1.6F) * 0.2F;

			// Opposite signs make the ears turn in mirror image, up to 0.2 radians each.
			earR1.field_78796_g -= f2;
			earL1.field_78796_g += f2;
		}

	}

}

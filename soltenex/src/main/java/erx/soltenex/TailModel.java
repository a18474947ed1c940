/*
 * Builds an eight-segment tail chain under a root part and animates it each frame. The constructor
 * links each segment under the one before and attaches tail1 to the root. func_212843_a_ then sets
 * two rotation fields on every segment from the entity's ticks and limb swing, and records whether
 * its field_70737_aN is nonzero. The render override reads that flag, so the tint follows
 * whichever entity func_212843_a_ last saw.
 */
package erx.soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Tail segments are per instance, so each TailModel builds and animates its own chain.
 */
public final class TailModel<T extends LivingEntity> extends BipedModel<T> {
	
	private ExtendedModelRenderer base;
	
	private ExtendedModelRenderer tail1;
	private ExtendedModelRenderer tail2;
	private ExtendedModelRenderer tail3;
	private ExtendedModelRenderer tail4;
	private ExtendedModelRenderer tail5;
	private ExtendedModelRenderer tail6;
	private ExtendedModelRenderer tail7;
	private ExtendedModelRenderer tail8;
	
	private boolean isHurt = false;
	
	public TailModel() {
		super(0.0f);
		
		base = KemonoModelBase.createRoot(this);
		
		this.field_78090_t = 29;
		this.field_78089_u = 14;
		
		// Each segment after tail1 has its pivot 2 units along z, matching the 2-unit depth of the
		// box before it; the first five segments share texture offset 0, 0.
		tail1 = new ExtendedModelRenderer(this, 0, 0);
		tail1.setPivot(0F, 10F, 2F);
		tail1.addBox(-1F, -1F, 0F, 2, 2, 2);
		tail2 = new ExtendedModelRenderer(this, 0, 0);
		tail2.setPivot(0F, 0F, 2F);
		tail2.addBox(-2F, -1F, 0F, 4, 3, 2);
		tail3 = new ExtendedModelRenderer(this, 0, 0);
		tail3.setPivot(0F, 1F, 2F);
		tail3.addBox(-2.5F, -2F, 0F, 5, 4, 2);
		tail4 = new ExtendedModelRenderer(this, 0, 0);
		tail4.setPivot(0F, 0.5F, 2F);
		tail4.addBox(-3F, -2.5F, 0F, 6, 5, 2);
		tail5 = new ExtendedModelRenderer(this, 0, 0);
		tail5.setPivot(0F, 0F, 2F);
		tail5.addBox(-3F, -2.5F, 0F, 6, 5, 2);
		tail6 = new ExtendedModelRenderer(this, 0, 7);
		tail6.setPivot(0F, 0F, 2F);
		tail6.addBox(-3F, -2.5F, 0F, 6, 5, 2);
		tail7 = new ExtendedModelRenderer(this, 17, 0);
		tail7.setPivot(0F, 0F, 2F);
		tail7.addBox(-2F, -2.5F, 0F, 4, 4, 2);
		tail8 = new ExtendedModelRenderer(this, 17, 6);
		tail8.setPivot(0F, 0F, 2F);
		tail8.addBox(-1F, -2F, 0F, 2, 2, 1);
		
		// chain the segments so each one follows the previous
		tail1.addChildModel(tail2);
		tail2.addChildModel(tail3);
		tail3.addChildModel(tail4);
		tail4.addChildModel(tail5);
		tail5.addChildModel(tail6);
		tail6.addChildModel(tail7);
		tail7.addChildModel(tail8);
		
		base.addChildModel(tail1);
		
		KemonoModelBase.finishModel(this);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// tint red while hurt
		if (isHurt) {
			// Halving green and blue leaves red at full strength, so white 1, 1, 1 renders as 1,
			// 0.5, 0.5.
			green /= 2;
			blue /= 2;
		}
		
		super.func_225598_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
	
	@Override
	public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float partialTicks) {
		// Any nonzero value counts as hurt, and the flag keeps that value until the next call
		// here.
		isHurt = entityIn.field_70737_aN != 0;
		
		float ticks = entityIn.field_70173_aa + partialTicks;
		// All eight rotations use the same argument ticks * 0.067, e.g. 6.7 at 100 ticks; tail1
		// holds a fixed -0.6 offset with only 0.05 sway, while the later segments swing about zero
		// with amplitudes rising from 0.1 to 0.15.
		tail1.field_78795_f = -0.6F + MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
		tail2.field_78795_f = MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
		tail3.field_78795_f = MathHelper.func_76134_b(ticks * 0.067F) * 0.1F;
		tail4.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.1F;
		tail5.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.15F;
		tail6.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.15F;
		tail7.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.15F;
		tail8.field_78795_f = MathHelper.func_76126_a(ticks * 0.067F) * 0.15F;
		
		// When limbSwingAmount is 0, s is 0 and every segment's field_78796_g is 0; otherwise the
		// factor grows by 0.1 per segment, so with s = 1 tail1 gets 0.2 and tail8 gets 0.9.
		float s = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		tail1.field_78796_g = s * 0.2F;
		tail2.field_78796_g = s * 0.3F;
		tail3.field_78796_g = s * 0.4F;
		tail4.field_78796_g = s * 0.5F;
		tail5.field_78796_g = s * 0.6F;
		tail6.field_78796_g = s * 0.7F;
		tail7.field_78796_g = s * 0.8F;
		tail8.field_78796_g = s * 0.9F;
	}
}

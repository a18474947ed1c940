/*
 * The serval tail is a chain of seven 2 by 2 by 2 segments hung from a body part made by
 * KemonoModelBase, ending in two small tufts. Each frame, func_212843_a_ poses the segments from
 * the entity's age and walk and records whether it is hurt. The render call reads that flag to
 * tint the whole model, so the pose step must come first.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public final class TailServalModel<T extends LivingEntity> extends BipedModel<T>
{
	
	/** The root part and the nine tail segments hanging from it. */
	private static ExtendedModelRenderer tailBase, tail1, tail2, tail3, tail4, tail5, tail6, tail7, tail8, tail9;
	
	private boolean hurt = false;
	
	public TailServalModel() {
		super(0.0F);
		
		tailBase = KemonoModelBase.createBody(this);
		
		this.field_78090_t = 8;
		this.field_78089_u = 4;
		
		tail1 = new ExtendedModelRenderer(this, 0,  0);
		// tail1 starts 10 along y and 2 along z from tailBase. Each later segment starts 2 along
		// z, at the end of its 2-deep parent.
		tail1.setPosition(0, 10, 2);
		tail1.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail2 = new ExtendedModelRenderer(this, 0,  0);
		tail2.setPosition(0, 0, 2);
		tail2.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail3 = new ExtendedModelRenderer(this, 0,  0);
		tail3.setPosition(0, 0, 2);
		tail3.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail4 = new ExtendedModelRenderer(this, 0,  0);
		tail4.setPosition(0, 0, 2);
		tail4.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail5 = new ExtendedModelRenderer(this, 0,  0);
		tail5.setPosition(0, 0, 2);
		tail5.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail6 = new ExtendedModelRenderer(this, 0,  0);
		tail6.setPosition(0, 0, 2);
		tail6.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail7 = new ExtendedModelRenderer(this, 0,  0);
		tail7.setPosition(0, 0, 2);
		tail7.addBox(-1, -1, 0, 2, 2, 2, 0.0F);
		
		tail8 = new ExtendedModelRenderer(this, 0,  0);
		tail8.setPosition(0, 0, 0);
		tail8.addBox(-1, -.7f, 1.2f, 1, 1, 1, 0.0F);
		// Both tufts hang from tail7's origin, one tilted -0.314 rad and the other 0.873 rad, so
		// they splay apart.
		RenderHelper.setRotation(tail8, -0.31415927F, 0, 0);
		
		tail9 = new ExtendedModelRenderer(this, 0,  0);
		tail9.setPosition(0, 0, 0);
		tail9.addBox(0, .9f, 1, 1, 1, 1, 0.0F);
		RenderHelper.setRotation(tail9, 0.87266463F, 0, 0);
		
		tail1.addChildModel(tail2); tail2.addChildModel(tail3); tail3.addChildModel(tail4); tail4.addChildModel(tail5);
		tail5.addChildModel(tail6); tail6.addChildModel(tail7); tail7.addChildModel(tail8); tail7.addChildModel(tail9);
		tailBase.addChildModel(tail1);
		
		KemonoModelBase.registerModel(this);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder builder, int light, int overlayTexture, float red, float green, float blue, float alpha) {
		
		// Halving green and blue tints the model red, so white (1, 1, 1) is drawn as (1, 0.5,
		// 0.5).
		if (hurt) { green /= 2f; blue /= 2f; }
		
		super.func_225598_a_(matrixStackIn, builder, light, overlayTexture, red, green, blue, alpha);
		
	}
	
	@Override
	public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
		
		// The flag is set when field_70737_aN is nonzero.
		hurt = entity.field_70737_aN != 0;
		
		// Adding the entity's tick count gives each entity its own sway phase. At 0.067 rad a
		// tick, one cycle takes about 94 ticks.
		ageInTicks += entity.field_70173_aa;
		tail1.field_78795_f = -.6f + MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.10F;
		// tail2 and tail3 use cosine while tail4 to tail7 use sine, so the two stretches sway a
		// quarter cycle apart by up to 0.3 rad. tail1 swings 0.1 either side of -0.6.
		tail2.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.30F;
		tail3.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.30F;
		tail4.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.30F;
		tail5.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.30F;
		tail6.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.30F;
		tail7.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.30F;
		
		// The walk swing grows toward the tip. With a cosine of 1 and limbSwingAmount 1, swing is
		// 1.2, giving tail1 0.36 rad of yaw and tail7 0.72. The tufts only follow tail7.
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		tail1.field_78796_g = swing * 0.3F; tail2.field_78796_g = swing * 0.4F; tail3.field_78796_g = swing * 0.4F;
		tail4.field_78796_g = swing * 0.5F; tail5.field_78796_g = swing * 0.5F; tail6.field_78796_g = swing * 0.6F;
		tail7.field_78796_g = swing * 0.6F;
		
	}
	
}

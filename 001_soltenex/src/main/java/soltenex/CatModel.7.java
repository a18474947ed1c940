package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.util.math.MathHelper;

public final class CatModel extends KemonoModelBase {
	private static ExtendedModelRenderer head;
	private static ExtendedModelRenderer leftArm;
	private static ExtendedModelRenderer leftSleeve;
	private static ExtendedModelRenderer rightArm;
	private static ExtendedModelRenderer frillBase;
	private static ExtendedModelRenderer rearPlate;
	private static ExtendedModelRenderer frillR;
	private static ExtendedModelRenderer clawL;
	private static ExtendedModelRenderer earBaseR;
	private static ExtendedModelRenderer clawR2;

	@Override public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		DoorModel claw = KemonoModelBase.claw;
		if(claw.hasFrame()) {
			IVertexBuilder buffer = RenderHelper.getBuffer(bufferIn, claw.renderType.texture);
			// These two calls are paired around the draw so any transform the claw applies stays
			// inside them and does not carry over to later drawing.
			matrixStackIn.func_227860_a_();
			claw.render(matrixStackIn, buffer);
			matrixStackIn.func_227865_b_();
			// The frame is cleared after drawing, so the claw is drawn again only once hasFrame
			// reports a new one.
			claw.resetFrame();
			claw.renderType.setLight(KemonoModelBase.FULL_LIGHT);
			claw.renderType.setCullFaces(false);
			claw.renderType.setDepthWrite(false);
			RenderHelper.finish();
		}
	}

	@Override public void setRotationAngles(Mob entityIn, float limbSwing, float limbSwingAmount, float ageInTicks) {
		// A sitting mob keeps whatever angles these parts already hold.
		if(entityIn.isSitting()) return;

		// Follow the head's rotation and sway with the walk cycle
		float angle = head.field_78808_h * 0.2F;
		leftArm.field_78808_h = -angle;
		leftSleeve.field_78808_h = -angle;
		rightArm.field_78808_h = -angle;
		frillBase.field_78808_h = -angle;
		angle = head.field_78795_f * 0.175F;
		// The left pair uses cosine and the right pair sine of the same phase, a quarter cycle
		// apart. At full limbSwingAmount the sway peaks at 0.6 * 0.2 = 0.12 radians.
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
		leftArm.field_78795_f = -angle + swing;
		leftSleeve.field_78795_f = -angle + swing;
		swing = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
		rightArm.field_78795_f = -angle + swing;
		frillBase.field_78795_f = -angle + swing;
		rearPlate.field_78795_f = swing;
		// This is a fixed 15 degree tilt, about 0.2618 radians, that the sway is added on top of.
		angle = 0F + (15F / 180F) * (float)Math.PI;
		frillR.field_78795_f = angle + swing;
		clawL.field_78795_f = angle + swing;
		clawR2.field_78795_f = angle + swing;
		earBaseR.field_78795_f = angle + swing;
	}
}

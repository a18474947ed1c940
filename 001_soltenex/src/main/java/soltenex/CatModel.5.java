package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

// Tail animation and rendering of held and worn items for this model.
public final class CatModel extends KemonoModelBase {

	private static ExtendedModelRenderer body2;
	private static ExtendedModelRenderer armR;
	private static ExtendedModelRenderer armL;
	private static ExtendedModelRenderer head;
	private static ExtendedModelRenderer armL2;
	private static ExtendedModelRenderer tail1;
	private static ExtendedModelRenderer tail2;
	private static ExtendedModelRenderer tail3;
	private static ExtendedModelRenderer tail4;
	private static ExtendedModelRenderer tail5;
	private static ExtendedModelRenderer tail6;
	private static ExtendedModelRenderer tail7;
	private static ExtendedModelRenderer tail8;
	private static ExtendedModelRenderer tail9;
	private static ExtendedModelRenderer armR2;

    private void animateTail(float par1) {
    	// All nine tail parts share one phase, par1 * 0.067, so they swing together; sin and cos
    	// terms are a quarter cycle apart. One full swing takes about 2π / 0.067 ≈ 94 units of
    	// par1.
    	tail1.field_78795_f = -0.6F + MathHelper.func_76126_a(par1 * 0.067f) * 0.1F;
    	tail2.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.1F;
    	tail3.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.1F;
    	tail4.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.2F;
    	tail5.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail6.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail7.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail8.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.1F;
    	tail9.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    }

	// Resets the rotation of the outer arm part and returns the arm for the given side.
	public ExtendedModelRenderer getArmForSide(HandSide side) {
		ExtendedModelRenderer r;
		// Any side other than LEFT, including null, falls through to the right arm.
		if (side == HandSide.LEFT) {
			// The outer part's rotation is zeroed on each call, so a pose set earlier does not
			// carry into item rendering.
			armL2.field_78795_f = 0.0F;
			armL2.field_78796_g = 0.0F;
			armL2.field_78808_h = 0.0F;
			r = armL;
		} else {
			armR2.field_78795_f = 0.0F;
			armR2.field_78796_g = 0.0F;
			armR2.field_78808_h = 0.0F;
			r = armR;
		}
		return r;
	}

	@Override
	public void renderArmWithItem(
		MatrixStack stack,
		Mob entityLivingBase,
		HandSide side,
		ItemStack heldStack
	) {
		// The item offset is applied to the stack before the held item is drawn, so it shifts
		// every later transform.
		applyItemOffset(stack, 10.0f, itemOffset);
		renderHeldItem(
			stack,
			entityLivingBase,
			side,
			3.0f,
			10.0f,
			0f,
			1.5f,
			6.0f,
			0.0f,
			0.0f,
			6.0f,
			0.0f,
			armR,
			armL,
			armR2,
			armL2,
			body2,
			1.0f,
			heldStack,
			0.0F,
			0.0625F,
			-0.125F,
			-90.0f,
			180.0f,
			0.0f
		);
	}

	@Override
    public void renderHeadWithItem(MatrixStack stack, ItemStack headStack) {
        // The same offset is applied before drawing the worn head item.
        applyItemOffset(stack, 10.0f, itemOffset);
        renderHeadItem(
            stack,
            0.0F,
            9.0F,
            0.0F,
            0.0F,
            0.0F,
            4.0f,
            head,
            body2,
            1.0f,
            headStack
        );
    }
}

package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

/**
 * Cat-shaped pose model: drives a nine-segment tail from limb swing and places held and head items
 * on the shared arm, head and body2 parts.
 */
public final class CatPoseAnimator extends KemonoModelBase
{
    /**
     * Static parts are shared by every instance, so a pose set through one animator shows in all.
     */
    private static ExtendedModelRenderer
            body2, tail1, armR, armL, head, armR2, armL2, tail2, tail3, tail4, tail5, tail6, tail7, tail8, tail9;

    /**
     * All segments use the same phase limbSwing * 0.067, so the tail sways as one wave; tail1
     * alone keeps a -0.6 base tilt.
     */
    private void animateTail(float limbSwing)
    {
        tail1.field_78795_f = -0.6F + (MathHelper.func_76126_a(limbSwing * 0.067F) * 0.1F);
        // Segments 2 to 4 use cosine while the rest use sine, putting them a quarter cycle out of
        // phase.
        tail2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.1F;
        tail3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.1F;
        tail4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.2F;
        tail5.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail6.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail7.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail8.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.1F;
        tail9.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
    }

    /**
     * Clears the lower arm's rotation before returning the upper arm, so a held item is placed on
     * a straight arm; any side other than LEFT counts as right.
     */
    public ExtendedModelRenderer getArmForSide(HandSide side)
    {
        if (side != HandSide.LEFT)
        {
            armR2.field_78795_f = 0;
            armR2.field_78796_g = 0;
            armR2.field_78808_h = 0;
            return armR;
        }
        else
        {
            armL2.field_78795_f = 0;
            armL2.field_78796_g = 0;
            armL2.field_78808_h = 0;
            return armL;
        }
    }

    @Override public void renderHoldingArm(MatrixStack stack, Mob entity, HandSide side, ItemStack item)
    {
        this.translateToPivot(stack, 10, this.scale);
        this.renderArmsWithItem(stack, entity, side, 3, 10, 0, 1.5F, 6, 0, 0, 6,
                0, armR, armL, armR2, armL2, body2, 1, item, 0, 0.0625F, -0.125F, -90, 180, 0);
    }

    @Override public void renderHeadItem(MatrixStack stack, ItemStack item)
    {
        this.translateToPivot(stack, 10, this.scale);
        this.renderHeadWithItem(stack, 0, 9, 0, 0, 0, 4, head, body2, 1.0F, item);
    }

    @Override public void renderClaw(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        DoorModel door = clawModel;
        if (door.hasFrame())
        {
            IVertexBuilder vertexBuilder = RenderHelper.beginRender(builder, door.renderType.renderLayer);
            stack.func_227860_a_();
            door.render(stack, vertexBuilder);
            stack.func_227865_b_();

            // The frame is reset and the blend, depth and render mode are restored after drawing,
            // so the next claw render starts from the defaults.
            door.resetFrame();
            door.renderType.setRenderMode(defaultMode);
            door.renderType.setBlendEnabled(false);
            door.renderType.setDepthEnabled(false);
            RenderHelper.endRender();
        }
    }
}

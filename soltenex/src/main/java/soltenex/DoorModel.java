/*
 * Draws one of two flat square frames chosen by FRAME, after optional rotation and horizontal
 * scaling. FRAME starts at -1 and resetFrame puts it back there. hasFrame is true only for 0 and
 * 1, the same values func_225598_a_ maps to MODEL and altModel. Any other value draws nothing.
 * applyTransforms runs only when a frame is drawn and turns the inherited rotation, offset and
 * scale fields into steps on the MatrixStack.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

public class DoorModel extends KemonoModelBase {
    public int FRAME = -1;

    public void resetFrame() {
        FRAME = -1;
    }

    public ExtendedModelRenderer MODEL;
    public ExtendedModelRenderer altModel;
    public List<ExtendedModelRenderer> parts = new ArrayList<>();
    public List<ExtendedModelRenderer> extraParts = new ArrayList<>();

    public float openAmount;
    public int frameTicks;

    public DoorModel() {
        setupModel();
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // Both boxes are 64 by 64 with zero height, so each frame is one flat square centred on
        // the origin; they differ only in the third constructor argument, 0 versus 64.
        MODEL = new ExtendedModelRenderer(this, -64, 0).setIgnoreRenderType();
        MODEL.addBox(-32.0F, 0.0F, -32.0F, 64, 0, 64);
        MODEL.setPosition(0.0F, 0.0F, 0.0F);

        altModel = new ExtendedModelRenderer(this, -64, 64).setIgnoreRenderType();
        altModel.addBox(-32.0F, 0.0F, -32.0F, 64, 0, 64);
        altModel.setPosition(0.0F, 0.0F, 0.0F);
    }

    @Override
    public boolean hasFrame() {
        switch (FRAME) {
            case 0: return true;
            case 1: return true;
            default: return false;
        }
    }

    public ExtendedModelRenderer getModel(int index) {
        return null;
    }

    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha) {
        // Stays null for a FRAME other than 0 or 1, which skips the transforms as well as the
        // draw.
        ExtendedModelRenderer part = null;

        switch (FRAME) {
            case 0: part = MODEL; break;
            case 1: part = altModel; break;
        }

        if (part != null) {
            this.applyTransforms(stack);
            part.func_228309_a_(stack, builder, light, overlay, red, green, blue, alpha);
        }
    }

    protected void applyTransforms(MatrixStack stack) {
        // The offset is used only as a pivot for rotation, so an offset with no rotation changes
        // nothing.
        boolean hasRotation = (rotationX != 0.0F || rotationY != 0.0F || rotationZ != 0.0F);
        boolean hasOffset = (offsetX != 0.0F || offsetY != 0.0F || offsetZ != 0.0F);

        if (hasRotation) {
            // Converts pixel units to blocks (1/16) without changing the stored offsets.
            float pivotX = offsetX * 0.0625F;
            float pivotY = offsetY * 0.0625F;
            float pivotZ = offsetZ * 0.0625F;
            if (hasOffset) {
                // Shifting by the pivot before the rotations and by its negation after them makes
                // them turn about the offset point.
                stack.func_227861_a_(pivotX, pivotY, pivotZ);
            }

            // Angles are kept in radians and passed on in degrees, so π/2 becomes 90; Z is applied
            // first, then Y, then X.
            if (rotationZ != 0.0F) {
                KemonoModelBase.rotate(stack, rotationZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
            }

            if (rotationY != 0.0F) {
                KemonoModelBase.rotate(stack, rotationY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
            }

            if (rotationX != 0.0F) {
                KemonoModelBase.rotate(stack, rotationX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
            }

            if (hasOffset) {
                stack.func_227861_a_(-pivotX, -pivotY, -pivotZ);
            }
        }

        // Only X and Z are scaled, about MODEL's position divided by 16, which is used even when
        // altModel is drawn.
        if (scaleX != 1.0F || scaleZ != 1.0F) {
            stack.func_227861_a_(MODEL.field_78800_c / 16.0F, MODEL.field_78797_d / 16.0F, MODEL.field_78798_e / 16.0F);
            stack.func_227862_a_(scaleX, 1.0F, scaleZ);
            stack.func_227861_a_(-(MODEL.field_78800_c / 16.0F), -(MODEL.field_78797_d / 16.0F), -(MODEL.field_78798_e / 16.0F));
        }
    }
}

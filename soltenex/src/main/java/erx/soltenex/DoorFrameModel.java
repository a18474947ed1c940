/*
 * Builds a single cube model of a given size and draws it only while FRAME is 0. Before drawing,
 * applyTransforms rotates the stack about the offset point and then scales it about the renderer
 * position. Both steps read the rotation, offset and scale fields that the class inherits.
 */
package erx.soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import soltenex.*;

public class DoorFrameModel extends DoorModel {
    /**
     * Centres the cube on the origin: a size of 16 puts its corner at -8 on each axis, so it spans
     * -8 to 8.
     */
    public DoorFrameModel(int size) {
        this(size, -size / 2, -size / 2, -size / 2);
    }

    public DoorFrameModel(int size, int x, int y, int z) {
        this.setupModel();
        this.field_78090_t = size * 4;
        this.field_78089_u = size * 2;
        this.MODEL = (new ExtendedModelRenderer(this, 0, 0)).setIgnoreRenderType();
        this.MODEL.addBox(x, y, z, size, size, size);
        this.MODEL.setPosition(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha) {
        ExtendedModelRenderer renderer = null;
        // Only FRAME 0 has a part to draw. Any other value leaves renderer null, so nothing is
        // drawn, which matches what hasFrame reports.
        switch (this.FRAME) {
        case 0:
            renderer = this.MODEL;
            break;
        default:
        }

        if (renderer != null) {
            this.applyTransforms(stack);
            renderer.func_228309_a_(stack, builder, light, overlay, red, green, blue, alpha);
        }

    }

    @Override
    public boolean hasFrame() {
        switch (this.FRAME) {
        case 0:
            return true;
        default:
            return false;
        }
    }

    @Override
    protected void applyTransforms(MatrixStack stack) {
        boolean noRotation = this.rotationX == 0.0F && this.rotationY == 0.0F && this.rotationZ == 0.0F;
        boolean noTranslation = this.offsetX == 0.0F && this.offsetY == 0.0F && this.offsetZ == 0.0F;
        if (!noRotation) {
            // Translation is applied only when there is a rotation, so the rotation pivots about
            // the translate point instead of the model origin.
            // pixel units to block units, leaving the stored offsets as they are
            float pivotX = this.offsetX * 0.0625F;
            float pivotY = this.offsetY * 0.0625F;
            float pivotZ = this.offsetZ * 0.0625F;
            if (!noTranslation) {
                stack.func_227861_a_(pivotX, pivotY, pivotZ);
            }

            if (this.rotationZ != 0.0F) {
                // 57.295776 converts radians to degrees, so a rotationZ of 1.5708 becomes about 90
                // degrees. Rotations are applied Z first, then Y, then X.
                KemonoModelBase.rotate(stack, this.rotationZ * 57.295776F, 0.0F, 0.0F, 1.0F);
            }

            if (this.rotationY != 0.0F) {
                KemonoModelBase.rotate(stack, this.rotationY * 57.295776F, 0.0F, 1.0F, 0.0F);
            }

            if (this.rotationX != 0.0F) {
                KemonoModelBase.rotate(stack, this.rotationX * 57.295776F, 1.0F, 0.0F, 0.0F);
            }

            // Moving back by the same amount after rotating keeps the offset from shifting the
            // model itself; only the pivot changes.
            if (!noTranslation) {
                stack.func_227861_a_(-pivotX, -pivotY, -pivotZ);
            }
        }

        // Scales about the renderer position, converted from pixels by dividing by 16. The
        // constructor sets that position to zero, so the moves on either side of the scale cancel
        // out unless the position is changed later.
        if (this.scaleX != 1.0F || this.scaleY != 1.0F || this.scaleZ != 1.0F) {
            stack.func_227861_a_(this.MODEL.field_78800_c / 16.0F, this.MODEL.field_78797_d / 16.0F, this.MODEL.field_78798_e / 16.0F);
            stack.func_227862_a_(this.scaleX, this.scaleY, this.scaleZ);
            stack.func_227861_a_(-(this.MODEL.field_78800_c / 16.0F), -(this.MODEL.field_78797_d / 16.0F), -(this.MODEL.field_78798_e / 16.0F));
        }

    }
}

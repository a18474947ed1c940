// Stand-in for the game: a model part (boxes, texture offset, rotation point and angles, children)
// that renders 24 vertices per box through the matrix stack.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class ModelRenderer {
    protected float field_78801_a = 64.0F;
    protected float field_78799_b = 32.0F;
    protected int field_78803_o;
    protected int field_78813_p;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    protected final List<ModelBox> field_78804_l = new ArrayList<>();
    protected final List<ModelRenderer> field_78805_m = new ArrayList<>();

    public ModelRenderer(Model model) {
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(Model model, int texOffX, int texOffY) {
        this(model);
        func_78784_a(texOffX, texOffY);
    }

    public ModelRenderer(int textureWidth, int textureHeight, int texOffX, int texOffY) {
        func_78787_b(textureWidth, textureHeight);
        func_78784_a(texOffX, texOffY);
    }

    public ModelRenderer func_78784_a(int x, int y) {
        field_78803_o = x;
        field_78813_p = y;
        return this;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void setRotationPoint(float x, float y, float z) {
        func_78793_a(x, y, z);
    }

    public void func_78792_a(ModelRenderer child) {
        field_78805_m.add(child);
    }

    /** Adds a box grown by delta on every side, at the current texture offset. */
    public ModelRenderer func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
        field_78804_l.add(new ModelBox(field_78803_o, field_78813_p, x, y, z, width, height, depth, delta, delta, delta,
                field_78809_i, field_78801_a, field_78799_b));
        return this;
    }

    public void func_228308_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay) {
        func_228309_a_(stack, builder, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Renders this part and its children, if shown and not empty. */
    public void func_228309_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        if (!field_78806_j || field_78804_l.isEmpty() && field_78805_m.isEmpty()) return;
        stack.func_227860_a_();
        func_228307_a_(stack);
        func_228306_a_(stack.func_227866_c_(), builder, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelRenderer child : field_78805_m) {
            child.func_228309_a_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        }
        stack.func_227865_b_();
    }

    /** Moves to the rotation point (in 1/16 block) and turns by the angles, Z then Y then X. */
    public void func_228307_a_(MatrixStack stack) {
        stack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0.0F) stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(field_78808_h));
        if (field_78796_g != 0.0F) stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(field_78796_g));
        if (field_78795_f != 0.0F) stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(field_78795_f));
    }

    /** Emits this part's own boxes: 6 quads of 4 vertices each per box. */
    protected void func_228306_a_(MatrixStack.Entry entry, IVertexBuilder builder, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        Matrix4f matrix = entry.func_227870_a_();
        for (ModelBox box : field_78804_l) {
            for (int q = 0; q < 6; q++) {
                // The normal is turned by the pose matrix and then scaled back to unit length,
                // unlike the game, which turns it by the entry's separate normal matrix, so
                // normals differ under a non-uniform scale.
                float[] n = matrix.transformDirection(box.normals[q][0], box.normals[q][1], box.normals[q][2]);
                float len = (float) Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]);
                if (len > 0.0F) for (int i = 0; i < 3; i++) n[i] /= len;
                for (float[] v : box.quads[q]) {
                    float[] p = matrix.transformPoint(v[0] / 16.0F, v[1] / 16.0F, v[2] / 16.0F);
                    builder.func_225588_a_(p[0], p[1], p[2], red, green, blue, alpha, v[3], v[4],
                            packedOverlay, packedLight, n[0], n[1], n[2]);
                }
            }
        }
    }

    /** A box with its six faces as textured quads (x, y, z, u, v per corner). */
    public static class ModelBox {
        final float[][][] quads = new float[6][4][];
        final float[][] normals = new float[6][];

        public ModelBox(int texOffX, int texOffY, float x, float y, float z, float width, float height, float depth,
                float deltaX, float deltaY, float deltaZ, boolean mirror, float texWidth, float texHeight) {
            float x1 = x - deltaX, y1 = y - deltaY, z1 = z - deltaZ;
            float x2 = x + width + deltaX, y2 = y + height + deltaY, z2 = z + depth + deltaZ;
            // Mirroring swaps the x bounds and flips the side normals but keeps each quad's corner
            // order, unlike the game, which also reverses the corners of every mirrored quad, so
            // mirrored faces here wind the other way.
            if (mirror) {
                float t = x1;
                x1 = x2;
                x2 = t;
            }
            // Texture layout: the top row holds the bottom and top faces, the row below holds the
            // west, north, east and south faces side by side.
            float u0 = texOffX, u1 = u0 + depth, u2 = u1 + width, u3 = u2 + width, u4 = u2 + depth, u5 = u4 + width;
            float v0 = texOffY, v1 = v0 + depth, v2 = v1 + height;
            float sx = mirror ? -1.0F : 1.0F;
            face(0, new float[] {0, -1, 0}, x2, y1, z1, x1, y1, z1, x1, y1, z2, x2, y1, z2, u1, v0, u2, v1, texWidth, texHeight);
            face(1, new float[] {0, 1, 0}, x2, y2, z2, x1, y2, z2, x1, y2, z1, x2, y2, z1, u2, v1, u3, v0, texWidth, texHeight);
            face(2, new float[] {-sx, 0, 0}, x1, y1, z1, x1, y1, z2, x1, y2, z2, x1, y2, z1, u0, v1, u1, v2, texWidth, texHeight);
            face(3, new float[] {0, 0, -1}, x2, y1, z1, x1, y1, z1, x1, y2, z1, x2, y2, z1, u1, v1, u2, v2, texWidth, texHeight);
            face(4, new float[] {sx, 0, 0}, x2, y1, z2, x2, y1, z1, x2, y2, z1, x2, y2, z2, u2, v1, u4, v2, texWidth, texHeight);
            face(5, new float[] {0, 0, 1}, x1, y1, z2, x2, y1, z2, x2, y2, z2, x1, y2, z2, u4, v1, u5, v2, texWidth, texHeight);
        }

        private void face(int index, float[] normal, float ax, float ay, float az, float bx, float by, float bz,
                float cx, float cy, float cz, float dx, float dy, float dz,
                float uMin, float vMin, float uMax, float vMax, float texWidth, float texHeight) {
            float ua = uMax / texWidth, ub = uMin / texWidth, va = vMin / texHeight, vb = vMax / texHeight;
            quads[index][0] = new float[] {ax, ay, az, ua, va};
            quads[index][1] = new float[] {bx, by, bz, ub, va};
            quads[index][2] = new float[] {cx, cy, cz, ub, vb};
            quads[index][3] = new float[] {dx, dy, dz, ua, vb};
            normals[index] = normal;
        }
    }
}

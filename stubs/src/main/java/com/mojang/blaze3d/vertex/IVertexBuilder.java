// Stand-in for the game: a sink of vertices (position, colour, texture, overlay, light, normal).
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    IVertexBuilder func_225582_a_(double x, double y, double z);

    IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

    IVertexBuilder func_225583_a_(float u, float v);

    IVertexBuilder func_225585_a_(int u, int v);

    IVertexBuilder func_225587_b_(int u, int v);

    IVertexBuilder func_225584_a_(float x, float y, float z);

    /** Ends the current vertex. */
    void func_181675_d();

    default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
        return func_225586_a_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** Packed light: block light in the low 16 bits, sky light in the high 16 bits. */
    default IVertexBuilder func_227886_a_(int packedLight) {
        return func_225587_b_(packedLight & 0xFFFF, packedLight >> 16 & 0xFFFF);
    }

    default IVertexBuilder func_227891_b_(int packedOverlay) {
        return func_225585_a_(packedOverlay & 0xFFFF, packedOverlay >> 16 & 0xFFFF);
    }

    /** A position transformed by a pose matrix. */
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transformPoint(x, y, z);
        return func_225582_a_(p[0], p[1], p[2]);
    }

    /** A whole vertex in one call. */
    default void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha,
            float u, float v, int packedOverlay, int packedLight, float nx, float ny, float nz) {
        func_225582_a_(x, y, z);
        func_227885_a_(red, green, blue, alpha);
        func_225583_a_(u, v);
        func_227891_b_(packedOverlay);
        func_227886_a_(packedLight);
        func_225584_a_(nx, ny, nz);
        func_181675_d();
    }
}

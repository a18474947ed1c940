// Stand-in for the game: base of GUI elements, with the textured-rectangle helper (into the tessellator).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Matrix4f;

public class AbstractGui {
    /** Draws a w x h region at u, v of the bound 256x256 texture at x, y. */
    public void func_238474_b_(MatrixStack stack, int x, int y, int u, int v, int width, int height) {
        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        float u0 = u / 256.0F, u1 = (u + width) / 256.0F, v0 = v / 256.0F, v1 = (v + height) / 256.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Depth is always 0 here; the game draws at the element's blit offset.
        buffer.func_227888_a_(pose, x, y + height, 0.0F).func_225583_a_(u0, v1).func_181675_d();
        buffer.func_227888_a_(pose, x + width, y + height, 0.0F).func_225583_a_(u1, v1).func_181675_d();
        buffer.func_227888_a_(pose, x + width, y, 0.0F).func_225583_a_(u1, v0).func_181675_d();
        buffer.func_227888_a_(pose, x, y, 0.0F).func_225583_a_(u0, v0).func_181675_d();
        tessellator.func_78381_a();
    }
}

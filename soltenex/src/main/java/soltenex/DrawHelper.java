/*
 * Static client-side drawing helpers: textured and coloured screen quads, a nine-slice frame and
 * icons cut from one widget atlas, a camera-facing textured quad in the world, a mouse-steered
 * entity preview, and a tooltip limited by character count. Most screen drawing funnels into the
 * 17-argument drawTexturedRect; the shorter overloads only fill in defaults such as a 256×256
 * texture, z 0, no shadow and opaque white. Callers bind a texture first, except the frame and
 * icon methods, which bind widgetTexture themselves; the tooltip relies on that binding still
 * being current when it draws its pointer. A second group turns a FriendEntity's coordinates and
 * health into small layout values, using the shared mutable int fields.
 */
package soltenex;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public final class DrawHelper {

    /**
     * Both locations are built from character codes; widgetTexture is the atlas that drawFrame,
     * drawIcon and drawStatusIcon bind before sampling fixed regions of it.
     */
    public static final ResourceLocation
            primaryTexture = EntityHelper.createLocation(RandomHolder.toAsciiString(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 108, 98, 46, 112, 110, 103)),
            widgetTexture = EntityHelper.createLocation(RandomHolder.toAsciiString(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 102, 114, 105, 101, 110, 100, 115, 95, 105, 110, 118, 101, 110, 116, 111, 114, 121, 46, 112, 110, 103));
    /**
     * Mutable layout values read by the position helpers: inset is the bound tested by isInBounds,
     * and slotSize or slotSizeFloat is the value the mirrored helpers subtract from, so
     * reassigning any of them changes every later result.
     */
    public static int
            inset = 30,
            alphaMax = 225,
            baseOffset = 0,
            iconSize = 9,
            buttonSize = 18,
            rowHeight = 13,
            slotSize = 9,
            alphaLight = 245,
            originY = 0,
            halfTile = 8,
            tileSize = 16,
            innerPadding = 7,
            slotSizeFloat = 9;
    /**
     * lineHeight is the per-line pixel step the tooltip uses for both its box height and its text
     * rows.
     */
    public static final int
            frameCount = 3,
            layerCount = 2,
            iconGridSize = 16,
            headSize = 12,
            panelWidth = 68,
            panelHeight = 88,
            lineHeight = 10,
            bannerSpacing = 27,
            borderWidth = 2,
            shortBarWidth = 5,
            cellSize = 16,
            cellHeight = 18,
            gridWidth = 108,
            bannerHeight = 28,
            gapSize = 10;

    /**
     * Mirrors the clamped X within slotSize: with slotSize 9, a clamped value of 3 gives 6.
     */
    public static int getMirroredX(FriendEntity e) {
        return slotSize - getClampedX(e);
    }

    /**
     * When the entity passes isInBounds, X and Y both have inset subtracted and go to clamp
     * together; otherwise raw X is clamped with inset as the second argument. The float variants
     * make the same choice with clampFloat.
     */
    public static int getClampedX(FriendEntity e) {
        if (isInBounds(e)) {
            return PathHelper.clamp(e.getPosX() - inset, e.getPosY() - inset, slotSize);
        } else {
            return PathHelper.clamp(e.getPosX(), inset, slotSize);
        }
    }

    /**
     * Both coordinates must be strictly above inset: with inset 30, X 31 and Y 40 pass, while X 30
     * fails.
     */
    public static boolean isInBounds(FriendEntity e) {
        return e.getPosY() > inset && e.getPosX() > inset;
    }

    public static int getMirroredY(FriendEntity e) {
        return slotSize - getClampedY(e);
    }

    /**
     * The Y result comes from the Z coordinate, not from Y.
     */
    public static int getClampedY(FriendEntity e) {
        return PathHelper.clamp(e.getPosZ(), inset, slotSize);
    }

    /**
     * Picks an offset in steps of 8 from the health ratio: 0.25 gives 16, 0.5 gives 8, and
     * anything above 0.6 gives 0. Both boundaries are inclusive, so exactly 0.3 still gives 16.
     */
    public static int getHealthBarOffset(FriendEntity e) {
        float pct = e.getHealth() / e.getMaxHealth();
        int offset;

        if (pct <= 0.3) {
            offset = 16;
        } else if (pct <= 0.6) {
            offset = 8;
        } else {
            offset = 0;
        }
        return offset;
    }

    /**
     * Same mirroring as getMirroredX but in float arithmetic, so fractional clamped values are
     * kept.
     */
    public static float getMirroredXFloat(FriendEntity e) {
        return slotSizeFloat - getClampedXFloat(e);
    }

    public static float getClampedXFloat(FriendEntity e) {
        if (isInBounds(e)) {
            return PathHelper.clampFloat(e.getPosX() - inset, e.getPosY() - inset, slotSizeFloat);
        } else {
            return PathHelper.clampFloat(e.getPosX(), inset, slotSizeFloat);
        }
    }

    public static float getMirroredYFloat(FriendEntity e) {
        return slotSizeFloat - getClampedYFloat(e);
    }

    public static float getClampedYFloat(FriendEntity e) {
        return PathHelper.clampFloat(e.getPosZ(), inset, slotSizeFloat);
    }

    // Draws a textured quad turned towards the camera
    public static void drawEntityTexture(Entity entity, ResourceLocation texture, int texW, int texH, double x, double y, double z, double dx, double dy, double dz, double u, double v, double w, double h, boolean centered) {
        // A scale of 0.03125 (1/32) turns texel-sized w and h into world units: a centred 16×16
        // region spans -0.25..0.25 on each axis.
        double scale = 0.03125;
        double minX, maxX, minY, maxY;
        // Centred places the middle of the quad at the anchor; otherwise the anchor is its corner
        // and the quad extends towards +w and +h.
        if (centered) {
            maxX = w / 2;
            minX = -maxX;
            maxY = h / 2;
            minY = -maxY;
        } else {
            minX = 0;
            maxX = w;
            minY = 0;
            maxY = h;
        }
        // dx is added but dy is subtracted, so a positive dy moves the quad towards lower local Y;
        // sX1 is built from maxX and sX2 from minX.
        double sX1 = (maxX + dx) * scale;
        double sX2 = (minX + dx) * scale;
        double sY1 = (minY - dy) * scale;
        double sY2 = (maxY - dy) * scale;
        double sZ = dz * scale;

        ((Minecraft) ClientHolder.mc).func_175598_ae();
        ClientHolder.bindTexture(texture);

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // u and w are texel positions, and dividing by texW maps them to 0..1: u 16 with w 16 on a
        // 64-wide texture samples 0.25..0.5.
        double uStart = u / texW, uEnd = (u + w) / texW;
        // Both V values are divided by texH, so non-square textures are sampled correctly.
        double vStart = v / texH, vEnd = (v + h) / texH;

        // Turning by 180 minus the view yaw about Y, then by the negated pitch about X (its sign
        // reversed when the view is flipped), makes the quad face the camera. The two rotations do
        // not commute, so keep this order.
        GlStateManager.func_179114_b(180f - ClientHolder.getViewYaw(), 0, 1, 0);
        GlStateManager.func_179114_b((ClientHolder.isViewFlipped() ? -1 : 1) * -ClientHolder.getViewPitch(), 1, 0, 0);
        GlStateManager.func_179152_a(1, 1, 1);

        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();

        // Mode 7 is the OpenGL quads mode, so these four vertices form one quad, each in opaque
        // white with an up normal; the sY1 edge samples vEnd and the sY2 edge samples vStart.
        b.func_181668_a(7, ParticleFactory.VERTEX_FORMAT);
        b.func_181662_b(sX2, sY1, sZ).func_187315_a(uStart, vEnd).func_181669_b(255, 255, 255, 255)
                .func_187314_a(0, 240).func_181663_c(0f, 1f, 0f).func_181675_d();
        b.func_181662_b(sX1, sY1, sZ).func_187315_a(uEnd, vEnd).func_181669_b(255, 255, 255, 255)
                .func_187314_a(0, 240).func_181663_c(0f, 1f, 0f).func_181675_d();
        b.func_181662_b(sX1, sY2, sZ).func_187315_a(uEnd, vStart).func_181669_b(255, 255, 255, 255)
                .func_187314_a(0, 240).func_181663_c(0f, 1f, 0f).func_181675_d();
        b.func_181662_b(sX2, sY2, sZ).func_187315_a(uStart, vStart).func_181669_b(255, 255, 255, 255)
                .func_187314_a(0, 240).func_181663_c(0f, 1f, 0f).func_181675_d();
        t.func_78381_a();

        // Matches the call made before the translation; keep the two paired so the translate,
        // rotate and scale stay local to this quad.
        GlStateManager.func_179121_F();
    }

    /**
     * Centred, with no offset on any axis.
     */
    public static void drawEntityTexture(Entity entity, ResourceLocation texture, int texW, int texH, double x, double y, double z, double u, double v, double w, double h) {
        drawEntityTexture(entity, texture, texW, texH, x, y, z, 0, 0, 0, u, v, w, h, true);
    }

    public static void drawEntityTexture(Entity entity, ResourceLocation texture, int texW, int texH, double x, double y, double z, double u, double v, double w, double h, boolean centered) {
        drawEntityTexture(entity, texture, texW, texH, x, y, z, 0, 0, 0, u, v, w, h, centered);
    }

    /**
     * Assumes a 256×256 texture, z 0, no shadow and opaque white, and draws at the source size.
     */
    public static void drawTexturedRect(int x, int y, int u, int v, int w, int h) {
        drawTexturedRect(x, y, 0, u, v, w, h, 256, 256, 0, 0);
    }

    public static void drawTexturedRect(int x, int y, int u, int v, int w, int h, int texW, int texH) {
        drawTexturedRect(x, y, 0, u, v, w, h, texW, texH, 0, 0);
    }

    public static void drawTexturedRect(int x, int y, int u, int v, int w, int h, int texW, int texH, int dx, int dy) {
        drawTexturedRect(x, y, 0, u, v, w, h, texW, texH, dx, dy);
    }

    public static void drawTexturedRect(int x, int y, int z, int u, int v, int w, int h, int texW, int texH) {
        drawTexturedRect(x, y, z, u, v, w, h, texW, texH, 0, 0);
    }

    public static void drawTexturedRect(int x, int y, int u, int v, int w, int h, int texW, int texH, int r, int g, int b, int a) {
        // Tinted variant: source and drawn size are both w×h, and r, g, b, a go through the same
        // clamping as on every other path.
        drawTexturedRect(x, y, 0, u, v, w, h, w, h, texW, texH, 0, 0, r, g, b, a);
    }

    public static void drawTexturedRect(int x, int y, int z, int u, int v, int w, int h, int texW, int texH, int dx, int dy) {
        drawTexturedRect(x, y, z, u, v, w, h, w, h, texW, texH, dx, dy);
    }

    /**
     * Keeps the source size (w, h) apart from the drawn size (dw, dh) so a region can be
     * stretched; drawFrame relies on this to widen its 4-pixel edge tiles.
     */
    public static void drawTexturedRect(int x, int y, int z, int u, int v, int w, int h, int dw, int dh, int texW, int texH, int dx, int dy) {
        drawTexturedRect(x, y, z, u, v, w, h, dw, dh, texW, texH, dx, dy, 255, 255, 255, 255);
    }

    // A non-zero offset adds a dark drop shadow; an alpha outside 0..254 draws without blending
    public static void drawTexturedRect(int x, int y, int z, int u, int v, int w, int h, int dw, int dh, int texW, int texH, int dx, int dy, int r, int g, int b, int a) {
        // Each colour channel is clamped to 0..255, and alpha is capped at 255.
        if (r > 255) r = 255;
        else if (r < 0) r = 0;
        if (g > 255) g = 255;
        else if (g < 0) g = 0;
        if (b > 255) b = 255;
        else if (b < 0) b = 0;
        if (a > 255) a = 255;
        else if (b < 0) a = 0;
        // Any shadow offset forces blending, so the black shadow at alpha 84 mixes with whatever
        // lies beneath it.
        boolean shadow = dx != 0 || dy != 0;
        boolean blend = shadow || (a < 255 && a >= 0);
        double dTexW = texW, dTexH = texH;
        double sU = u, sV = v;
        // Texture coordinates come from the source size, not the drawn size: u 144 with w 18 on a
        // 256-wide texture gives 0.5625..0.6328.
        double u1 = sU / dTexW, u2 = (sU + w) / dTexW;
        double v1 = sV / dTexH, v2 = (sV + h) / dTexH;
        double z2 = z;
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b2 = t.func_178180_c();
        if (blend) GlStateManager.func_179147_l();
        if (shadow) {
            // The cast truncates towards zero, so z 5 puts the shadow at depth 4, but z 0 leaves
            // it at 0, the same depth as the image.
            int shadowZ = (int) (z - 0.01);
            double x2 = x, fx2 = x + dw;
            double y2 = y, fy2 = y + dh;
            x2 += dx;
            y2 += dy;
            fx2 += dx;
            fy2 += dy;
            // The shadow is the same texture region moved by (dx, dy) and coloured black at alpha
            // 84; it is drawn first so the main quad lands on top of it.
            b2.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            b2.func_181662_b(x2, fy2, shadowZ).func_187315_a(u1, v2).func_181669_b(0, 0, 0, 84).func_181675_d();
            b2.func_181662_b(fx2, fy2, shadowZ).func_187315_a(u2, v2).func_181669_b(0, 0, 0, 84).func_181675_d();
            b2.func_181662_b(fx2, y2, shadowZ).func_187315_a(u2, v1).func_181669_b(0, 0, 0, 84).func_181675_d();
            b2.func_181662_b(x2, y2, shadowZ).func_187315_a(u1, v1).func_181669_b(0, 0, 0, 84).func_181675_d();
            t.func_78381_a();
        }
        // Here fx2 and fy2 hold the top-left corner and x2 and y2 the far corner, the reverse of
        // the naming in the shadow block.
        double fx2 = x, fy2 = y;
        double x2 = x + dw, y2 = y + dh;
        b2.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        b2.func_181662_b(fx2, y2, z2).func_187315_a(u1, v2).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(x2, y2, z2).func_187315_a(u2, v2).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(x2, fy2, z2).func_187315_a(u2, v1).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(fx2, fy2, z2).func_187315_a(u1, v1).func_181669_b(r, g, b, a).func_181675_d();
        t.func_78381_a();
        // Mirrors the earlier condition, so blending is switched off exactly when this call
        // switched it on; a caller that had blending on beforehand finds it off after a blended
        // draw.
        if (blend) GlStateManager.func_179084_k();
    }

    /**
     * Draws a flat colour quad from (x, y) to (x + w, y + h); unlike the textured path, blending
     * here depends on alpha alone.
     */
    public static void drawColoredRect(int x, int y, float z, int w, int h, int r, int g, int b, int a) {
        if (r > 255) r = 255;
        else if (r < 0) r = 0;
        if (g > 255) g = 255;
        else if (g < 0) g = 0;
        if (b > 255) b = 255;
        else if (b < 0) b = 0;
        if (a > 255) a = 255;
        else if (b < 0) a = 0;
        boolean blend = a < 255 && a >= 0;
        double z2 = z;
        Tessellator t = Tessellator.func_178181_a();
        // This call and the one after the draw bracket the untextured quad, whose vertices carry
        // only position and colour; keep the two paired.
        GlStateManager.func_179090_x();
        BufferBuilder b2 = t.func_178180_c();
        if (blend) GlStateManager.func_179147_l();
        double x2 = x, fx2 = x + w;
        double y2 = y, fy2 = y + h;
        b2.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        b2.func_181662_b(x2, fy2, z2).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(fx2, fy2, z2).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(fx2, y2, z2).func_181669_b(r, g, b, a).func_181675_d();
        b2.func_181662_b(x2, y2, z2).func_181669_b(r, g, b, a).func_181675_d();
        t.func_78381_a();
        GlStateManager.func_179098_w();
        if (blend) GlStateManager.func_179084_k();
    }

    /**
     * Defaults to the atlas origin (60, 52), a white tint and alpha -1, which takes the unblended
     * path.
     */
    public static void drawFrame(int x, int y, int w, int h) {
        drawFrame(x, y, w, h, 255, 255, 255, -1);
    }

    public static void drawFrame(int dx, int dy, int x, int y, int w, int h) {
        drawFrame(dx, dy, x, y, w, h, 255, 255, 255, -1);
    }

    public static void drawFrame(int x, int y, int w, int h, int r, int g, int b, int a) {
        drawFrame(60, 52, x, y, w, h, r, g, b, a);
    }
    /**
     * Draws a nine-slice box: l = 4 is the border thickness, and the atlas holds 4×4 tiles at
     * columns dx, dx+5 and dx+10 and rows dy, dy+5 and dy+10. The border lies outside (x, y, w,
     * h), so x 100, y 50, w 40, h 20 gives a frame covering 96..144 by 46..74.
     */
    public static void drawFrame(int dx, int dy, int x, int y, int w, int h, int r, int g, int b, int a) {
        ClientHolder.bindTexture(widgetTexture);
        int l = 4, tSize = 256, off = 0;
        // Corners and edges around the box, then its centre
        drawTexturedRect(x - l, y - l, 0, dx, dy, l, l, l, l, tSize, tSize, off, off, r, g, b, a);
        // The top edge is a 4×4 tile stretched to width w; the bottom, side and centre tiles are
        // stretched the same way, while the corners stay 4×4.
        drawTexturedRect(x, y - l, 0, dx + 5, dy, l, l, w, l, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x + w, y - l, 0, dx + 10, dy, l, l, l, l, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x - l, y + h, 0, dx, dy + 10, l, l, l, l, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x, y + h, 0, dx + 5, dy + 10, l, l, w, l, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x + w, y + h, 0, dx + 10, dy + 10, l, l, l, l, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x - l, y, 0, dx, dy + 5, l, l, l, h, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x + w, y, 0, dx + 10, dy + 5, l, l, l, h, tSize, tSize, off, off, r, g, b, a);
        drawTexturedRect(x, y, 0, dx + 5, dy + 5, l, l, w, h, tSize, tSize, off, off, r, g, b, a);
    }

    /**
     * Same as drawFrame with a white tint and unblended alpha.
     */
    public static void drawFrameTinted(int dx, int dy, int x, int y, int w, int h) {
        drawFrame(dx, dy, x, y, w, h, 255, 255, 255, -1);
    }

    public static void drawFrameTinted(int dx, int dy, int x, int y, int w, int h, int r, int g, int b, int a) {
        drawFrame(dx, dy, x, y, w, h, r, g, b, a);
    }

    public static void drawIcon(int x, int y) {
        drawIcon(x, y, 255, 255, 255);
    }

    /**
     * Draws the 18×18 atlas region at (144, 33) at its own size with alpha -1, so without
     * blending.
     */
    public static void drawIcon(int x, int y, int r, int g, int b) {
        ClientHolder.bindTexture(widgetTexture);
        int off1 = 256, off2 = 0, w = 18, h = w;
        drawTexturedRect(x, y, 0, 144, 33, w, h, w, h, off1, off1, off2, off2, r, g, b, -1);
    }

    public static void drawStatusIcon(boolean positive, int x, int y) {
        drawStatusIcon(positive, x, y, 255, 255, 255, -1);
    }

    /**
     * Draws a 5×10 sprite from row 64 of the atlas, taken from column 6 when positive and column 0
     * otherwise, with alpha -1.
     */
    public static void drawStatusIcon(boolean positive, int x, int y, int r, int g, int b, int a) {
        ClientHolder.bindTexture(widgetTexture);
        int off1 = 256, off2 = 0;
        drawTexturedRect(x, y, 0, positive ? 6 : 0, 64, 5, 10, 5, 10, off1, off1, off2, off2, r, g, b, -1);
    }

    /**
     * The short overloads default applyTimer, arctan and reset to true.
     */
    public static void drawEntityPreview(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        drawEntityPreview(true, x, y, scale, mouseX, mouseY, entity, true, true);
    }

    public static void drawEntityPreview(boolean applyTimer, int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {
        drawEntityPreview(applyTimer, x, y, scale, mouseX, mouseY, entity, true, true);
    }

    public static void drawEntityPreview(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity, boolean arctan) {
        drawEntityPreview(true, x, y, scale, mouseX, mouseY, entity, arctan, true);
    }

    public static void drawEntityPreview(boolean applyTimer, int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity, boolean arctan) {
        drawEntityPreview(applyTimer, x, y, scale, mouseX, mouseY, entity, arctan, true);
    }

    public static void drawEntityPreview(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity, boolean arctan, boolean reset) {
        drawEntityPreview(true, x, y, scale, mouseX, mouseY, entity, arctan, reset);
    }

    public static void drawEntityPreview(boolean applyTimer, int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity, boolean arctan, boolean reset) {
        // The position is saved here and written back after the render, so the preview leaves the
        // entity where it was.
        double saveX = entity.field_70165_t, saveY = entity.field_70163_u, saveZ = entity.field_70161_v;
        float saveYaw = 0, savePitch = 0, saveYawHead = 0, savePrevYawHead = 0;
        float pTicks = 1.0f;
        // Without applyTimer, 1.0 is passed as the partial tick.
        if (applyTimer) {
            pTicks = ClientHolder.timer.field_194147_b;
        }
        GlStateManager.func_179094_E();
        // A translation to (x, y, 50), then a scale of (-scale, scale, scale) and a 180° turn
        // about Z: applied to a model point these map (px, py) to (scale·px, -scale·py), which
        // draws the figure upright in y-down screen space.
        GlStateManager.func_179109_b(x, y, 50.0F);
        GlStateManager.func_179152_a(-scale, scale, scale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // The facing fields are saved only when arctan is set, because only then are they
        // overwritten below.
        if (arctan) {
            saveYaw = entity.field_70177_z;
            savePitch = entity.field_70125_A;
            saveYawHead = entity.field_70758_at;
            savePrevYawHead = entity.field_70759_as;
        }
        RenderHelper.func_74519_b();
        // With reset, the mouse offsets are eased through atan: mouseY 40 gives atan(1) ≈ 0.785,
        // times 30 ≈ 23.6° about X, and mouseX 40 gives ≈ 70.7° about Y. Without reset, the raw
        // values are used as angles, mouseX about X and mouseY about Y.
        if (reset) {
            GlStateManager.func_179114_b(-(float) Math.atan(mouseY / 40.0F) * 30.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(-(float) Math.atan(mouseX / 40.0F) * 90.0F, 0.0F, 1.0F, 0.0F);
        } else {
            GlStateManager.func_179114_b(-mouseX, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(-mouseY, 0.0F, 1.0F, 0.0F);
        }
        // Turns the entity towards the mouse: mouseX 40 sets body yaw and both head-yaw fields to
        // ≈ 31.4, and mouseY 40 sets pitch to ≈ -15.7.
        if (arctan) {
            entity.field_70177_z = (float) Math.atan(mouseX / 40.0F) * 40.0F;
            entity.field_70125_A = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
            entity.field_70759_as = entity.field_70177_z;
            entity.field_70758_at = entity.field_70177_z;
        }
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);
        RenderManager manager = ((Minecraft) ClientHolder.mc).func_175598_ae();
        // View yaw is fixed at 180 before the render at the origin, and the false/true calls
        // around the render must stay balanced.
        manager.func_178631_a(180.0F);
        manager.func_178633_a(false);
        manager.func_188391_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, pTicks, true);
        manager.func_178633_a(true);
        // Restores the facing fields, writing each head-yaw field back from its own saved value.
        if (arctan) {
            entity.field_70177_z = saveYaw;
            entity.field_70125_A = savePitch;
            entity.field_70759_as = savePrevYawHead;
            entity.field_70758_at = saveYawHead;
        }
        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        entity.field_70165_t = saveX;
        entity.field_70163_u = saveY;
        entity.field_70161_v = saveZ;
    }

    /**
     * Uses the default frame atlas origin (60, 52).
     */
    public static void drawWrappedTooltip(List<String> list, int x, int y, int limit) {
        drawWrappedTooltip(60, 52, list, x, y, limit);
    }

    // Draws the lines up to a total of `limit` characters in a framed box above (x, y)
    public static void drawWrappedTooltip(int dx, int dy, List<String> list, int x, int y, int limit) {
        if (limit <= 0 || list == null || list.isEmpty()) return;
        // The first pass finds the widest line after truncation. Once the running character count
        // passes limit, that line is cut to what remains of the budget and the loop stops: lines
        // "abcd" and "efgh" with limit 6 keep "abcd" and "ef".
        int drawWidth = 0, chars = 0;
        int end = list.size();
        for (int i = 0; i < end; i++) {
            String str = list.get(i);
            boolean indented = false;
            int length = str.length();
            chars += length;

            if (limit < chars) {
                // Earlier lines stayed within limit, so lastIndex is never negative; it is 0 only
                // when earlier lines used the budget exactly, and the line is then dropped.
                int lastIndex = length - (chars - limit);
                str = str.substring(0, lastIndex);

                if (lastIndex <= 0) {
                    break;
                } else {
                    indented = true;
                }
            }
            int drawLen = getTextWidth(str);
            if (drawLen > drawWidth) drawWidth = drawLen;
            if (indented) break;
        }
        // If the widest kept line measures 0, for example because every kept line is empty,
        // nothing is drawn.
        if (drawWidth <= 0) return;
        int lh = lineHeight;
        int lines = 0;
        chars = 0;

        // The second pass counts the kept lines by the same rule, so the height matches the width
        // pass: the "abcd", "efgh", limit 6 example gives 2 lines and 20 pixels.
        for (int i = 0; i < end; i++) {
            lines++;
            int length = list.get(i).length();
            chars += length;
            if (limit < chars) {
                if (length - (chars - limit) <= 0) lines--;
                break;
            }
        }
        int drawHeight = lines * lh;
        // The box is centred on x with its bottom edge at y.
        drawFrame(dx, dy, x - drawWidth / 2, y - drawHeight, drawWidth, drawHeight);
        // Draws a 7×8 pointer below the box from the atlas drawFrame has just bound; it must come
        // after drawFrame, or it would sample whatever texture was bound before.
        drawTexturedRect(x - 3, y + 2, 35, 64, 7, 8);
        chars = 0;
        // The third pass draws each kept line centred on x, one lineHeight apart, starting 1 pixel
        // below the top of the box, in colour 0.
        int drawY = 1 + y - drawHeight;

        for (int i = 0; i < end; i++) {
            String str = list.get(i);
            boolean indented = false;
            int length = str.length();
            chars += length;

            if (limit < chars) {
                int lastIndex = length - (chars - limit);
                if (lastIndex <= 0) {
                    return;
                }
                str = str.substring(0, lastIndex);
                indented = true;
            }
            drawText(str, x - getTextWidth(str) / 2, drawY + lh * i, 0);
            if (indented) break;
        }
    }

    /**
     * Draws through the client font renderer; the last argument is passed to it as the colour.
     */
    public static void drawText(String str, int x, int y, int a) {
        ((Minecraft) ClientHolder.mc).field_71466_p.func_78276_b(str, x, y, a);
    }

    public static void drawTextWithShadow(String str, int x, int y, int a) {
        ((Minecraft) ClientHolder.mc).field_71466_p.func_175063_a(str, x, y, a);
    }

    /**
     * Pixel width from the same font renderer; the tooltip uses it for both its box width and its
     * centring.
     */
    public static int getTextWidth(String str) {
        return ((Minecraft) ClientHolder.mc).field_71466_p.func_78256_a(str);
    }
}

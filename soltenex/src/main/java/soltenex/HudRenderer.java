/*
 * Static drawing helpers for a client GUI. They map a mount's energy and fatigue onto bar lengths,
 * and draw textured, tinted and plain rectangles, nine-slice frames, small icons, a rotated quad,
 * an entity model and a tooltip revealed a few characters at a time. Every drawTexturedRect
 * overload fills in defaults and funnels into one seventeen-argument body, which draws with
 * whatever texture is bound and the top pose of ClientHolder.guiStack. So a caller binds the
 * wanted sheet first, while the frame and icon methods bind secondaryTexture themselves.
 * drawTooltip builds on drawFrame, drawTexturedRect, getTextWidth and drawText, and the public
 * static tuning fields are mutable and shared by every caller.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;

public final class HudRenderer
{
	/**
	 * Both textures are resolved once, at class load, from the code lists passed to
	 * RandomHolder.codesToString; secondaryTexture is the sheet that drawFrame, drawHeartIcon and
	 * drawIndicator bind before drawing.
	 */
	public static final ResourceLocation guiBoxTexture = EntityHelper.createLocation(RandomHolder.codesToString(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 108, 98, 46, 112, 110, 103));
	public static final ResourceLocation secondaryTexture = EntityHelper.createLocation(RandomHolder.codesToString(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 102, 114, 105, 101, 110, 100, 115, 95, 105, 110, 118, 101, 110, 116, 111, 114, 121, 46, 112, 110, 103));
	/**
	 * Threshold shared by isActive and the energy and fatigue mappers; being public and non-final,
	 * changing it at run time shifts every bar they compute at once.
	 */
	public static int offset = 30;
	public static int maxAlpha = 225;
	public static int zeroOffset = 0;
	public static int spacing = 9;
	public static int rowHeight = 18;
	public static int iconSize = 13;
	/**
	 * Output span handed to Canopy.scale by the integer mappers and subtracted from by their
	 * mirrored forms; floatScreenWidth plays the same part for the float mappers.
	 */
	public static int screenWidth = 9;
	public static int alphaTop = 245;
	public static int minValue = 0;
	public static int cellSize = 8;
	public static int barWidth = 16;
	public static int barGap = 7;
	public static int floatScreenWidth = 9;
	public static final int SMALL_BORDER = 3;
	public static final int THIN_BORDER = 2;
	public static final int ICON_PADDING = 16;
	public static final int LABEL_HEIGHT = 12;
	public static final int PORTRAIT_WIDTH = 68;
	public static final int PORTRAIT_HEIGHT = 88;
	public static final int TICK_LENGTH = 10;
	public static final int TEXT_OFFSET = 27;
	public static final int LINE_WIDTH = 2;
	public static final int GLYPH_WIDTH = 5;
	public static final int HALF_ICON = 16;
	public static final int LARGE_ICON = 18;
	public static final int HEIGHT_LIMIT = 108;
	public static final int TITLE_OFFSET = 28;
	public static final int LIST_LINE_HEIGHT = 10;
	/**
	 * Shared by every drawEntityModel call, which pushes one level on it and pops that level
	 * before returning, leaving the depth as it found it.
	 */
	public static MatrixStack matrixStack = new MatrixStack();

	/**
	 * Returns what is left of screenWidth after computeScreenX, e.g. a computed 3 gives 6 with the
	 * default span of 9.
	 */
	public static int getMirroredX(final ArmoredMount armoredMount)
	{
		return screenWidth - computeScreenX(armoredMount);
	}

	/**
	 * Chooses the scaling inputs by isActive: when active it scales the part of energy above
	 * offset against the part of max energy above it, so offset 30, energy 65 and max 100 pass 35
	 * and 70; otherwise raw energy is scaled against offset itself.
	 */
	public static int computeScreenX(final ArmoredMount armoredMount)
	{
		return isActive(armoredMount) ?
		Canopy.scale(armoredMount.getEnergy() - HudRenderer.offset, armoredMount.getMaxEnergy() - HudRenderer.offset, screenWidth) :
		Canopy.scale(armoredMount.getEnergy(), HudRenderer.offset, screenWidth);
	}

	/**
	 * Both max energy and current energy must exceed offset, and equality counts as inactive; this
	 * keeps the second argument computeScreenX gives Canopy.scale above zero in the active branch.
	 */
	public static boolean isActive(final ArmoredMount armoredMount)
	{
		return armoredMount.getMaxEnergy() > offset && armoredMount.getEnergy() > offset;
	}

	/**
	 * Mirrors computeY the same way getMirroredX mirrors computeScreenX.
	 */
	public static int getMirroredY(final ArmoredMount armoredMount)
	{
		return screenWidth - computeY(armoredMount);
	}

	/**
	 * Fatigue is always scaled against offset, with no active branch.
	 */
	public static int computeY(final ArmoredMount armoredMount)
	{
		return Canopy.scale(armoredMount.getFatigue(), HudRenderer.offset, screenWidth);
	}

	/**
	 * Float twin of getMirroredX, subtracting from floatScreenWidth.
	 */
	public static float getMirroredFloatX(final ArmoredMount armoredMount)
	{
		return floatScreenWidth - computeFloatX(armoredMount);
	}

	/**
	 * Float twin of computeScreenX, with the same branch and floatScreenWidth as the span.
	 */
	public static float computeFloatX(final ArmoredMount armoredMount)
	{
		return isActive(armoredMount) ?
		Canopy.scaleFloat(armoredMount.getEnergy() - HudRenderer.offset, armoredMount.getMaxEnergy() - HudRenderer.offset, floatScreenWidth) :
		Canopy.scaleFloat(armoredMount.getEnergy(), HudRenderer.offset, floatScreenWidth);
	}

	public static float getMirroredFloatY(final ArmoredMount armoredMount)
	{
		return floatScreenWidth - computeFloatY(armoredMount);
	}

	public static float computeFloatY(final ArmoredMount armoredMount)
	{
		return Canopy.scaleFloat(armoredMount.getFatigue(), HudRenderer.offset, floatScreenWidth);
	}

	/**
	 * Sorts the ratio of getHealth() to func_110138_aP() into three bands: a ratio of 0.25 gives
	 * 16, 0.5 gives 8, and anything above 0.6 gives 0.
	 */
	public static int getDamageShade(final ArmoredMount armoredMount)
	{
		final float healthFraction = armoredMount.getHealth() / armoredMount.func_110138_aP();
		final int shade;
		if(healthFraction <= 0.3)
		{
			shade = 16;
		}
		else if(healthFraction <= 0.6)
		{
			shade = 8;
		}
		else
		{
			shade = 0;
		}
		return shade;
	}

	/**
	 * Centered quad with no extra offset.
	 */
	public static void drawTiltedQuad(final MatrixStack matrixStack, final Entity entity, final ResourceLocation resourceLocation, final int textureWidth, final int textureHeight, final double particleScreenX, final double particleScreenY, final double screenZ, final double sheetX, final double sheetY, final double sheetWidth, final double sheetHeight)
	{
		drawTiltedQuad(matrixStack, entity, resourceLocation, textureWidth, textureHeight, particleScreenX, particleScreenY, screenZ, 0d, 0d, 0d, sheetX, sheetY, sheetWidth, sheetHeight, true);
	}

	/**
	 * Same as the sixteen-argument form with all three offsets zero; centered picks the anchor.
	 */
	public static void drawTiltedQuad(final MatrixStack matrixStack, final Entity entity, final ResourceLocation resourceLocation, final int textureWidth, final int textureHeight, final double particleScreenX, final double particleScreenY, final double screenZ, final double sheetX, final double sheetY, final double sheetWidth, final double sheetHeight, final boolean centered)
	{
		drawTiltedQuad(matrixStack, entity, resourceLocation, textureWidth, textureHeight, particleScreenX, particleScreenY, screenZ, 0d, 0d, 0d, sheetX, sheetY, sheetWidth, sheetHeight, centered);
	}

	/**
	 * Builds a quad around the origin, either centred or spanning from zero to the region size,
	 * shifts and scales it, then moves it to the given position, rotates it by the angles from
	 * ClientHolder and emits four textured vertices inside one stack level.
	 */
	public static void drawTiltedQuad(final MatrixStack matrixStack, final Entity entity, final ResourceLocation resourceLocation, final int textureWidth, final int textureHeight, final double particleScreenX, final double particleScreenY, final double screenZ, final double offset_x, final double offset_y, final double offset_z, final double sheetX, final double sheetY, final double sheetWidth, final double sheetHeight, final boolean centered)
	{
		// One sheet pixel becomes 0.03125 local units, so a centred 32-by-32 region spans -0.5 to
		// 0.5 on both axes.
		final double scale = 0.03125d;
		double x_0 = 0d, x_1 = sheetWidth, y_0 = 0d, y_1 = sheetHeight;
		if(centered)
		{
			x_0 = (- sheetWidth)/2;
			x_1 = sheetWidth/2;
			y_0 = (- sheetHeight)/2;
			y_1 = sheetHeight/2;
		}
		// The x offset is added while the y offset is subtracted, so positive values move the quad
		// in opposite directions along the two axes.
		x_1 += offset_x;
		x_0 += offset_x;
		y_0 -= offset_y;
		y_1 -= offset_y;
		x_1 *= scale;
		x_0 *= scale;
		y_0 *= scale;
		y_1 *= scale;
		final double z_offset = offset_z * scale;
		ClientHolder.bindTexture(resourceLocation);
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(particleScreenX, particleScreenY, screenZ);
		GlStateManager.func_227740_m_();
		GlStateManager.func_227722_g_();
		// Texture coordinates are fractions of the whole sheet; sheetX 16 and sheetWidth 16 on a
		// 64-wide sheet give u from 0.25 to 0.5.
		final double u_0 = sheetX / textureWidth;
		final double u_1 = (sheetX + sheetWidth) / textureWidth;
		final double v_0 = sheetY / textureHeight;
		final double v_1 = (sheetY + sheetHeight) / textureHeight;
		// Angles are read from ClientHolder on each call, so the quad's facing follows them frame
		// by frame; the yaw rotation is 180 degrees minus the read yaw.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - ClientHolder.getYawAngle()));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-ClientHolder.getPitchAngle()));
		matrixStack.func_227862_a_(1.0f, 1.0f, 1.0f);
		final Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
		final Tessellator tessellator = Tessellator.func_178181_a();
		final BufferBuilder builder = tessellator.func_178180_c();
		// Fixed light value written into each vertex.
		final int a = 204;
		// 7 = quads
		builder.func_181668_a(7, AnimatedBillboardParticle.PARTICLE_FORMAT);
		// The y_0 edge takes v_1 and the y_1 edge takes v_0, so the region's top row of texels
		// lands on y_1.
		builder.func_227888_a_(pose, (float) x_0, (float) y_0, (float) z_offset).func_225583_a_((float) u_0, (float) v_1).func_225586_a_(255, 255, 255, 255).func_227886_a_(a).func_181675_d();
		builder.func_227888_a_(pose, (float) x_1, (float) y_0, (float) z_offset).func_225583_a_((float) u_1, (float) v_1).func_225586_a_(255, 255, 255, 255).func_227886_a_(a).func_181675_d();
		builder.func_227888_a_(pose, (float) x_1, (float) y_1, (float) z_offset).func_225583_a_((float) u_1, (float) v_0).func_225586_a_(255, 255, 255, 255).func_227886_a_(a).func_181675_d();
		builder.func_227888_a_(pose, (float) x_0, (float) y_1, (float) z_offset).func_225583_a_((float) u_0, (float) v_0).func_225586_a_(255, 255, 255, 255).func_227886_a_(a).func_181675_d();
		tessellator.func_78381_a();

		// Pops the level pushed before the translation, so the caller's stack depth is unchanged.
		matrixStack.func_227865_b_();
	}

	/**
	 * par3 and par4 become the texture origin and par5 and par6 the size, both drawn and sampled,
	 * on a 256-by-256 sheet at depth 0 with no shadow.
	 */
	public static void drawTexturedRect(final int par1, final int par2, final int par3, final int par4, final int par5, final int par6)
	{
		drawTexturedRect(par1, par2, 0, par3, par4, par5, par6, 256, 256, 0, 0);
	}

	public static void drawTexturedRect(final int par1, final int par2, final int par3, final int par4, final int par5, final int par6, final int textureWidth, final int textureHeight)
	{
		drawTexturedRect(par1, par2, 0, par3, par4, par5, par6, textureWidth, textureHeight, 0, 0);
	}

	/**
	 * Any non-zero shadow component turns the shadow pass on.
	 */
	public static void drawTexturedRect(final int par1, final int par2, final int par3, final int par4, final int par5, final int par6, final int textureWidth, final int textureHeight, final int shadowX, final int shadowY)
	{
		drawTexturedRect(par1, par2, 0, par3, par4, par5, par6, textureWidth, textureHeight, shadowX, shadowY);
	}

	public static void drawTexturedRect(final int x, final int y, final int z, final int tex_u, final int tex_v, final int width, final int height, final int resX, final int resY)
	{
		drawTexturedRect(x, y, z, tex_u, tex_v, width, height, resX, resY, 0, 0);
	}

	/**
	 * Tinted form at depth 0: the sampled region equals the drawn size and no shadow is drawn.
	 */
	public static void drawTexturedRect(final int x, final int y, final int tex_u, final int tex_v, final int width, final int height, final int resX, final int resY, final int col_r, final int col_g, final int col_b, final int alpha)
	{
		drawTexturedRect(x, y, 0, tex_u, tex_v, width, height, width, height, resX, resY, 0, 0, col_r, col_g, col_b, alpha);
	}

	public static void drawTexturedRect(final int x, final int y, final int z, final int tex_u, final int tex_v, final int width, final int height, final int resX, final int resY, final int shadowX, final int shadowY)
	{
		drawTexturedRect(x, y, z, tex_u, tex_v, width, height, width, height, resX, resY, shadowX, shadowY);
	}

	/**
	 * Lets the sampled region differ from the drawn size, which stretches it; drawn white and
	 * opaque.
	 */
	public static void drawTexturedRect(final int x, final int y, final int z, final int tex_u, final int tex_v, final int tex_w, final int tex_h, final int width, final int height, final int resX, final int resY, final int shadowX, final int shadowY)
	{
		drawTexturedRect(x, y, z, tex_u, tex_v, tex_w, tex_h, width, height, resX, resY, shadowX, shadowY, 255, 255, 255, 255);
	}

	/**
	 * Core of every drawTexturedRect overload: clamps the colour, derives UVs from the sheet size,
	 * optionally flushes a black shadow quad, then flushes the tinted quad.
	 */
	public static void drawTexturedRect(final int x, final int y, final int z, final int tex_u, final int tex_v, final int tex_w, final int tex_h, final int width, final int height, final int resX, final int resY, final int shadowX, final int shadowY, final int col_r, final int col_g, final int col_b, final int alpha)
	{
		// Each channel is clamped into 0..255, so 300 becomes 255 and -20 becomes 0 before it is
		// written.
		int r = col_r;
		if(r > 255)
		{
			r = 255;
		}
		else if(r < 0)
		{
			r = 0;
		}
		int g = col_g;
		if(g > 255)
		{
			g = 255;
		}
		else if(g < 0)
		{
			g = 0;
		}
		int b = col_b;
		if(b > 255)
		{
			b = 255;
		}
		else if(b < 0)
		{
			b = 0;
		}
		int a = alpha;
		if(a > 255)
		{
			a = 255;
		}
		else if(a < 0)
		{
			a = 0;
		}
		// The shadow is drawn when either offset is non-zero; (0, 3) draws it three units further
		// along y.
		final boolean shadow = !(shadowX == 0 && shadowY == 0);
		final Matrix4f pose = ((MatrixStack)ClientHolder.guiStack).func_227866_c_().func_227870_a_();
		final float scaleX = resX;
		final float scaleY = resY;
		// tex_u 144 with tex_w 18 on a 256 sheet gives u from 0.5625 to about 0.633; since region
		// size and drawn size are separate, a 4-wide cell drawn 50 wide is stretched.
		final float u0 = tex_u / scaleX;
		final float u1 = (tex_u + tex_w) / scaleX;
		final float v0 = tex_v / scaleY;
		final float v1 = (tex_v + tex_h) / scaleY;
		final float zF = z;
		final Tessellator tsk = Tessellator.func_178181_a();
		final BufferBuilder tsr = tsk.func_178180_c();
		RenderSystem.enableTexture();
		GlStateManager.func_227740_m_();
		if(shadow)
		{
			// The shadow reuses the same UVs, so it keeps the texture's shape, with black vertex
			// colour at alpha 84; it is flushed before the main quad, which is drawn after it.
			final int z0 = (int)(z - 0.01d);
			final float x0 = x, x1 = x + width, y0 = y, y1 = y +height;
			final float shX0 = x0 + shadowX;
			final float shY0 = y0 + shadowY;
			final float shX1 = x1 + shadowX;
			final float shY1 = y1 + shadowY;
			tsr.func_181668_a(7, DefaultVertexFormats.field_181709_i);
			tsr.func_227888_a_(pose, shX0, shY1, z0).func_225583_a_(u0, v1).func_225586_a_(0, 0, 0, 84).func_181675_d();
			tsr.func_227888_a_(pose, shX1, shY1, z0).func_225583_a_(u1, v1).func_225586_a_(0, 0, 0, 84).func_181675_d();
			tsr.func_227888_a_(pose, shX1, shY0, z0).func_225583_a_(u1, v0).func_225586_a_(0, 0, 0, 84).func_181675_d();
			tsr.func_227888_a_(pose, shX0, shY0, z0).func_225583_a_(u0, v0).func_225586_a_(0, 0, 0, 84).func_181675_d();
			tsk.func_78381_a();
		}
		// Vertices run (x0,y1), (x1,y1), (x1,y0), (x0,y0), the same order as the shadow.
		final float x0 = x, x1 = x + width, y0 = y, y1 = y +height;
		tsr.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		tsr.func_227888_a_(pose, x0, y1, zF).func_225583_a_(u0, v1).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x1, y1, zF).func_225583_a_(u1, v1).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x1, y0, zF).func_225583_a_(u1, v0).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x0, y0, zF).func_225583_a_(u0, v0).func_225586_a_(r, g, b, a).func_181675_d();
		tsk.func_78381_a();
	}

	/**
	 * Untextured twin of the core drawTexturedRect, with the same clamping and pose source but no
	 * shadow.
	 */
	public static void drawColoredRect(final int x, final int y, final float z, final int width, final int height, final int col_r, final int col_g, final int col_b, final int alpha)
	{
		int r = col_r;
		if(r > 255)
		{
			r = 255;
		}
		else if(r < 0)
		{
			r = 0;
		}
		int g = col_g;
		if(g > 255)
		{
			g = 255;
		}
		else if(g < 0)
		{
			g = 0;
		}
		int b = col_b;
		if(b > 255)
		{
			b = 255;
		}
		else if(b < 0)
		{
			b = 0;
		}
		int a = alpha;
		if(a > 255)
		{
			a = 255;
		}
		else if(a < 0)
		{
			a = 0;
		}
		final Matrix4f pose = ((MatrixStack)ClientHolder.guiStack).func_227866_c_().func_227870_a_();
		final float zF = z;
		final Tessellator tsk = Tessellator.func_178181_a();
		// Texturing is off only for this quad and switched back on after the flush, so later
		// textured draws are unaffected by this call.
		RenderSystem.disableTexture();
		final BufferBuilder tsr = tsk.func_178180_c();
		GlStateManager.func_227740_m_();
		final float x0 = x, x1 = x + width, y0 = y, y1 = y + height;
		// Vertices carry only position and colour, matching the format chosen here.
		tsr.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		tsr.func_227888_a_(pose, x0, y1, zF).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x1, y1, zF).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x1, y0, zF).func_225586_a_(r, g, b, a).func_181675_d();
		tsr.func_227888_a_(pose, x0, y0, zF).func_225586_a_(r, g, b, a).func_181675_d();
		tsk.func_78381_a();
		RenderSystem.enableTexture();
	}

	/**
	 * Reaches the same body as the ten-argument drawFrame.
	 */
	public static void drawFrameSimple(final int tex_u, final int tex_v, final int x, final int y, final int w, final int h)
	{
		drawFrame(tex_u, tex_v, x, y, w, h, 255, 255, 255, -1);
	}

	public static void drawFrameSimple(final int tex_u, final int tex_v, final int x, final int y, final int w, final int h, final int r, final int g, final int b, final int a)
	{
		drawFrame(tex_u, tex_v, x, y, w, h, r, g, b, a);
	}

	/**
	 * Uses the default frame cell at (60, 52), untinted.
	 */
	public static void drawFrame(final int x, final int y, final int w, final int h)
	{
		drawFrame(x, y, w, h, 255, 255, 255, -1);
	}

	public static void drawFrame(final int tex_u, final int tex_v, final int x, final int y, final int w, final int h)
	{
		drawFrame(tex_u, tex_v, x, y, w, h, 255, 255, 255, -1);
	}

	public static void drawFrame(final int x, final int y, final int w, final int h, final int r, final int g, final int b, final int a)
	{
		drawFrame(60, 52, x, y, w, h, r, g, b, a);
	}

	/**
	 * Nine-slice frame: from a cell whose pieces sit 5 texels apart, the 4-by-4 corners are drawn
	 * as they are, the edges stretched to w or h and the centre to w by h. The border lies outside
	 * the given box, so x 10, y 20, w 50, h 30 covers 6 to 64 in x and 16 to 54 in y.
	 */
	public static void drawFrame(final int tex_u, final int tex_v, final int x, final int y, final int w, final int h, final int r, final int g, final int b, final int a)
	{
		ClientHolder.bindTexture(secondaryTexture);
		// Zero shadow offsets skip the core's shadow pass, and the sheet is treated as 256 by 256.
		final int tx = 0, ty = 0, sx = 256, sy = 256;
		final int s = 4;
		// Top row.
		drawTexturedRect(x - 4, y - 4, 0, tex_u, tex_v, s, s, s, s, sx, sy, tx, ty, r, g, b, a);
		drawTexturedRect(x, y - 4, 0, tex_u + 5, tex_v, s, s, w, s, sx, sy, tx, ty, r, g, b, a);
		drawTexturedRect(x + w, y - 4, 0, tex_u + 10, tex_v, s, s, s, s, sx, sy, tx, ty, r, g, b, a);

		// Bottom row.
		drawTexturedRect(x - 4, y + h, 0, tex_u, tex_v + 10, s, s, s, s, sx, sy, tx, ty, r, g, b, a);
		drawTexturedRect(x, y + h, 0, tex_u + 5, tex_v + 10, s, s, w, s, sx, sy, tx, ty, r, g, b, a);
		drawTexturedRect(x + w, y + h, 0, tex_u + 10, tex_v + 10, s, s, s, s, sx, sy, tx, ty, r, g, b, a);

		// Left and right edges.
		drawTexturedRect(x - 4, y, 0, tex_u, tex_v + 5, s, s, s, h, sx, sy, tx, ty, r, g, b, a);
		drawTexturedRect(x + w, y, 0, tex_u + 10, tex_v + 5, s, s, s, h, sx, sy, tx, ty, r, g, b, a);

		// Center.
		drawTexturedRect(x, y, 0, tex_u + 5, tex_v + 5, s, s, w, h, sx, sy, tx, ty, r, g, b, a);
	}

	public static void drawHeartIcon(final int x, final int y)
	{
		drawHeartIcon(x, y, 255, 255, 255);
	}

	/**
	 * Draws the 18-by-18 cell at (144, 33) of secondaryTexture at full size, tinted with r, g, b.
	 */
	public static void drawHeartIcon(final int x, final int y, final int r, final int g, final int b)
	{
		ClientHolder.bindTexture(secondaryTexture);
		final int resX = 256;
		final int resY = 256;
		final int tx = 0;
		final int ty = 0;
		final int tex_u = 144;
		final int tex_v = 33;
		final int size = 18;
		drawTexturedRect(x, y, 0, tex_u, tex_v, size, size, size, size, resX, resY, tx, ty, r, g, b, -1);
	}

	public static void drawIndicator(final boolean positive, final int x, final int y)
	{
		drawIndicator(positive, x, y, 255, 255, 255, -1);
	}

	/**
	 * Two 5-by-10 cells side by side at v 64: u 6 when positive, u 0 otherwise.
	 */
	public static void drawIndicator(final boolean positive, final int x, final int y, final int r, final int g, final int b, final int a)
	{
		ClientHolder.bindTexture(secondaryTexture);
		final int resX = 256;
		final int resY = 256;
		final int tx = 0;
		final int ty = 0;
		final int tex_u = (positive ? 6 : 0);
		final int tex_v = 64;
		final int w = 5;
		final int h = 10;
		drawTexturedRect(x, y, 0, tex_u, tex_v, w, h, w, h, resX, resY, tx, ty, r, g, b, a);
	}

	/**
	 * Shortcut with the timer, automatic rotation and mouse tilt all on.
	 */
	public static void drawEntityModel(final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity)
	{
		drawEntityModel(true, x, y, size, mousePosX, mousePosY, entity, true, true);
	}

	public static void drawEntityModel(final boolean useTimer, final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity)
	{
		drawEntityModel(useTimer, x, y, size, mousePosX, mousePosY, entity, true, true);
	}

	public static void drawEntityModel(final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity, final boolean autoRot)
	{
		drawEntityModel(true, x, y, size, mousePosX, mousePosY, entity, autoRot, true);
	}

	public static void drawEntityModel(final boolean useTimer, final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity, final boolean autoRot)
	{
		drawEntityModel(useTimer, x, y, size, mousePosX, mousePosY, entity, autoRot, true);
	}

	public static void drawEntityModel(final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity, final boolean autoRot, final boolean tiltWithMouse)
	{
		drawEntityModel(true, x, y, size, mousePosX, mousePosY, entity, autoRot, tiltWithMouse);
	}

	/**
	 * Renders the entity through its own renderer at (x, y), scaled by size, on the shared
	 * matrixStack. With autoRot, the entity's four rotation fields are pointed toward the mouse
	 * offsets only for this draw and then put back. Returns without drawing when no renderer is
	 * found.
	 */
	public static void drawEntityModel(final boolean useTimer, final int x, final int y, final int size, final float mousePosX, final float mousePosY, final LivingEntity entity, final boolean autoRot, final boolean tiltWithMouse)
	{
		final EntityRenderer<? super LivingEntity> renderer = ((Minecraft)ClientHolder.mc).func_175598_ae().func_78713_a(entity);
		if(renderer == null)
		{
			return;
		}
		
		final MatrixStack matrixStack = HudRenderer.matrixStack;

		// Without the timer the renderer gets a fixed partial tick of 1.0.
		float renderPartialTicks = 1.0f;

		// Entity rotations, restored after rendering.
		float saveYaw = 0.0f;
		float savePitch = 0.0f;
		float savePrevYawHead = 0.0f;
		float saveYawHead = 0.0f;

		if(useTimer)
		{
			renderPartialTicks = ClientHolder.timer.field_194147_b;
		}
		
		// Paired with the call at the end, which brackets the RenderSystem translation and z flip
		// below.
		GlStateManager.func_227626_N_();

		// The RenderSystem translation and the matrixStack translation add up in depth; the
		// negative z scale flips the depth axis.
		RenderSystem.translatef(x, y, 1050f);
		RenderSystem.scalef(1.0f, 1.0f, -1.0f);
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0, 0.0, 1000.0);
		matrixStack.func_227862_a_(size, size, size);

		Quaternion rot = null;
		Quaternion transform = null;

		// Values are saved only under autoRot, and the restore below checks the same flag, so the
		// zero defaults are never written back.
		if(autoRot)
		{
			saveYaw = entity.field_70177_z;
			savePitch =  entity.field_70125_A;
			savePrevYawHead =  entity.field_70758_at;
			saveYawHead =  entity.field_70759_as;
		}

		// Tilt example: mousePosY 40 gives atan(1), about 0.785, times 30 is about 23.6, so the
		// angle passed is about 156.4 instead of 180.
		if(tiltWithMouse)
		{
			// With tilt
			rot =
            Vector3f.field_229179_b_.func_229187_a_(180.0F + (-(float)Math.atan(mousePosY / 40.0F) * 30.0F));
		}
		else
		{
			// Without tilt
			rot = Vector3f.field_229179_b_.func_229187_a_(180.0F);
		}

		// Example: mousePosX 40 sets the first field to about 31.4, and mousePosY 40 sets the
		// second to about -15.7; both head fields copy the first, so body and head agree.
		if(autoRot)
		{
			// Face toward the mouse.
			entity.field_70177_z = (float)Math.atan(mousePosX / 40.0F) * 40.0F;
			entity.field_70125_A = -(float)Math.atan(mousePosY / 40.0F) * 20.0F;
			entity.field_70758_at = entity.field_70177_z;
			entity.field_70759_as = entity.field_70177_z;
		}

		matrixStack.func_227863_a_(rot);

		IRenderTypeBuffer.Impl irendertypebuffer$impl = ((Minecraft)ClientHolder.mc).func_228019_au_().func_228487_b_();
		renderer.func_225623_a_(entity, 0f, renderPartialTicks, matrixStack, irendertypebuffer$impl, 13107400);
		// Finishes the batch drawn from the client's buffer source before the stacks are popped
		// below.
		irendertypebuffer$impl.func_228461_a_();

		if(autoRot)
		{
			entity.field_70177_z = saveYaw;
			entity.field_70125_A = savePitch;
			entity.field_70758_at = savePrevYawHead;
			entity.field_70759_as = saveYawHead;
		}

		matrixStack.func_227865_b_();
		GlStateManager.func_227627_O_();
	}

	/**
	 * Uses the default frame cell at (60, 52).
	 */
	public static void drawTooltip(final List<String> list, final int x, final int y, final int time)
	{
		drawTooltip(60, 52, list, x, y, time);
	}

	/**
	 * time is a character budget counted across the lines in order, so only the first time
	 * characters show and the last visible line may be cut short. Three passes share this rule:
	 * the widest visible line, the count of visible lines, then the drawing. The box is centred on
	 * x with its bottom at y.
	 */
	public static void drawTooltip(final int tx, final int ty, final List<String> list, final int x, final int y, final int time)
	{
		// Nothing is drawn for a non-positive budget or for a null or empty list.
		if(time <= 0 || list == null || list.isEmpty())
		{
			return;
		}
		int amount = 0;
		int maxWidth = 0;
		final int size = list.size();
		int inc = 0;
		boolean brk = false;
		for(int i = 0; i < size; i++)
		{
			brk = false;
			String string = list.get(i);
			inc = string.length();
			amount += inc;
			// Example: lines "Hello" and "World!" with time 8; the second line pushes the count to
			// 11, so 3 characters survive, "Wor" is measured and the loop stops.
			if(time < amount)
			{
				inc = inc - (amount - time);
				// Reached when the budget ends exactly at the end of the previous line, e.g. time
				// 5 with the lines above: the second line gets 0 characters and is skipped.
				if(inc <= 0) //Do nothing.
				{
					break;
				}
				string = string.substring(0, inc);
				brk = true;
			}
			inc = getTextWidth(string);
			if(inc > maxWidth)
			{
				maxWidth = inc;
			}
			if(brk)
			{
				break;
			}
		}
		// A budget that only covers zero-width text leaves maxWidth at 0, and nothing is drawn.
		if(maxWidth <= 0)
		{
			return;
		}
		amount = 0;
		final int recordHeight = 10;

		brk = false;
		int order = 0;
		// Counts visible lines by the same rule; with time 5 above, the second line gives 0
		// characters and is uncounted, leaving one line and a height of 10.
		for(int i = 0; i < size; i++)
		{
			++amount;
			inc = list.get(i).length();
			order += inc;
			if(time < order)
			{
				inc = inc - (order - time);
				if(inc <= 0)
				{
					--amount;
				}
				break;
			}
		}
		final int height = amount * recordHeight;

		// The box spans maxWidth centred on x and ends at y; the 7-by-8 cell at (35, 64) drawn
		// next, just below y, samples the texture drawFrame has just bound.
		drawFrame(tx, ty, x - (maxWidth / 2), y - height, maxWidth, height);
		drawTexturedRect(x - 3, y + 2, 35, 64, 7, 8);

		order = 0;
		final int ttx = x;
		// Text starts one unit below the box top, and each line sits recordHeight lower than the
		// one before.
		final int tty = 1 + y - height;
		int tmp = 0;
		brk = false;
		for(int i = 0; i < size; i++)
		{
			brk = false;
			String string = list.get(i);
			tmp = string.length();
			order += tmp;
			if(time < order)
			{
				tmp = tmp - (order - time);
				if(tmp <= 0)
				{
					// Same zero-character case as in the first pass, so nothing more is drawn.
					return;
				}
				string = string.substring(0, tmp);
				brk = true;
			}
			tmp = getTextWidth(string);
			// Each line is centred on x by its own measured width and drawn in colour 0.
			drawText((MatrixStack) ClientHolder.guiStack, string, ttx - (tmp / 2), tty + (recordHeight * i), 0);
			if(brk)
			{
				break;
			}
		}
	}

	/**
	 * Converts through EntityHelper.componentToString and skips drawing when that gives null.
	 */
	public static void drawText(final MatrixStack matrixStack, final ITextComponent component, final int x, final int y, final int col_code)
	{
		final String string = EntityHelper.componentToString(component);
		if(string != null)
		{
			drawText(matrixStack, string, x, y, col_code);
		}
	}

	public static void drawTextWithShadow(final MatrixStack matrixStack, final ITextComponent component, final int x, final int y, final int col_code)
	{
		final String string = EntityHelper.componentToString(component);
		if(string != null)
		{
			drawTextWithShadow(matrixStack, string, x, y, col_code);
		}
	}

	/**
	 * Both string forms draw with the client's font field, each through a different draw method;
	 * getTextWidth measures with the same font, so the centring in drawTooltip matches what is
	 * drawn.
	 */
	public static void drawText(final MatrixStack matrixStack, final String string, final int x, final int y, final int col_code)
	{
		((Minecraft)ClientHolder.mc).field_71466_p.func_238421_b_(matrixStack, string, x, y, col_code);
	}

	public static void drawTextWithShadow(final MatrixStack matrixStack, final String string, final int x, final int y, final int col_code)
	{
		((Minecraft)ClientHolder.mc).field_71466_p.func_238405_a_(matrixStack, string, x, y, col_code);
	}

	public static int getTextWidth(final String string)
	{
		return ((Minecraft)ClientHolder.mc).field_71466_p.func_78256_a(string);
	}

	/** Left edge, on the secondary sheet, of the charge bars drawn over a mount. */
	public static int barTextureLeft = 249;
	/** Top, on the secondary sheet, of the left bar's fill while the energy is above offset. */
	public static int secondaryBarTextureTop = 9;
	/** Top, on the secondary sheet, of the right (fatigue) bar's fill. */
	public static int secondBarTextureTop = 41;
}

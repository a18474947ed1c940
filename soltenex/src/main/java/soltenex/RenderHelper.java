package soltenex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Render state shared by the mod's models and renderers: the buffer of the entity being drawn, the
 * render kind of each model (texture, layer, brightness and GL flags) and the part rotation setter.
 */
@OnlyIn(Dist.CLIENT)
public final class RenderHelper
{
	/** The render type of parts drawn without a model of their own. */
	public static RenderType defaultRenderType = RenderType.func_228643_e_();

	/** The render type of the layer being drawn, or null between layers. */
	public static RenderType currentRenderType;

	/** The buffer of the entity being drawn; builders of other render kinds are taken from it. */
	private static IRenderTypeBuffer currentBuffer;

	/** The render kind of the model being drawn. */
	private static RenderKind currentKind;

	/**
	 * How a model's parts are drawn: the texture and its layer, whether the parts glow or are shaded
	 * dark, and the light, culling, depth and blending they ask for.
	 */
	public static final class RenderKind
	{
		/** The kind of parts whose model sets none. */
		public static final RenderKind DEFAULT = new RenderKind(null);

		public ResourceLocation texture;
		public RenderType renderLayer;
		private boolean bright;
		private boolean dark;
		public int light = -1;
		public boolean cullFaces = true;
		public boolean depthWrite = true;
		public boolean blendEnabled = false;

		public RenderKind(ResourceLocation texture)
		{
			setTexture(texture);
		}

		/** Sets the texture and the cut-out entity layer drawn with it. */
		public void setTexture(ResourceLocation texture)
		{
			this.texture = texture;
			// DEFAULT reads defaultRenderType once, when RenderKind is first loaded. Later
			// reassignments of defaultRenderType do not reach it.
			this.renderLayer = texture == null ? defaultRenderType : RenderType.func_228640_c_(texture);
		}

		public boolean isBright()
		{
			return bright;
		}

		public boolean isDark()
		{
			return dark;
		}

		public void setBright(boolean bright)
		{
			this.bright = bright;
		}

		public void setDark(boolean dark)
		{
			this.dark = dark;
		}

		public void setLight(int light)
		{
			this.light = light;
		}

		public void setCullFaces(boolean cullFaces)
		{
			this.cullFaces = cullFaces;
		}

		public void setDepthWrite(boolean depthWrite)
		{
			this.depthWrite = depthWrite;
		}

		public void setBlendEnabled(boolean blendEnabled)
		{
			this.blendEnabled = blendEnabled;
		}
	}

	/** Per-model draw state: how far the texture has scrolled on each axis. */
	public static final class RenderState
	{
		public float scrollU;
		public float scrollV;
	}

	/**
	 * Starts drawing an entity: blending is turned on so a see-through entity can be drawn with low
	 * alpha. Every call is closed by endRender.
	 */
	public static void beginRender()
	{
		GlStateManager.func_227740_m_();
		GlStateManager.func_227676_b_(GlStateManager.SourceFactor.SRC_ALPHA.field_225655_p_, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.field_225654_o_);
	}

	/**
	 * Ends drawing an entity: blending off, the colour back to white, and no layer or buffer left
	 * current.
	 */
	public static void endRender()
	{
		GlStateManager.func_227737_l_();
		GlStateManager.func_227702_d_(1.0F, 1.0F, 1.0F, 1.0F);
		// With these cleared, the lookups below hand back the builder they were given, or null
		// from getBuilderFor, until getVertexBuilder is called again.
		currentRenderType = null;
		currentBuffer = null;
		currentKind = null;
	}

	/** The builder for the model's layer; the buffer stays current for the parts of other kinds. */
	public static IVertexBuilder getVertexBuilder(KemonoModelBase<?> model, IRenderTypeBuffer buffer)
	{
		currentBuffer = buffer;
		// Recorded so getBrightBuilder can find this model's texture for its glowing layer.
		currentKind = model.renderType;
		return buffer.getBuffer(model.renderType.renderLayer);
	}

	/**
	 * The builder for the given layer from the current buffer; with no buffer current the given
	 * builder is kept.
	 */
	public static IVertexBuilder getVertexBuilder(IVertexBuilder builder, RenderType layer)
	{
		// A null layer also returns the given builder unchanged.
		return currentBuffer == null || layer == null ? builder : currentBuffer.getBuffer(layer);
	}

	/** The builder for a render kind's layer, or for its glowing layer when the kind is bright. */
	public static IVertexBuilder getBuilderFor(RenderKind kind)
	{
		// Outside a draw this returns null rather than a fallback builder, so callers must check
		// for it.
		if (currentBuffer == null)
		{
			return null;
		}
		// A bright kind with no texture has no glowing layer to use and falls through to its plain
		// layer.
		if (kind.isBright() && kind.texture != null)
		{
			return currentBuffer.getBuffer(RenderType.func_228652_i_(kind.texture));
		}
		return currentBuffer.getBuffer(kind.renderLayer);
	}

	/**
	 * The builder for the glowing layer of the model being drawn; the given builder when no buffer
	 * or textured model is current.
	 */
	public static IVertexBuilder getBrightBuilder(IVertexBuilder builder)
	{
		if (currentBuffer == null || currentKind == null || currentKind.texture == null)
		{
			return builder;
		}
		return currentBuffer.getBuffer(RenderType.func_228652_i_(currentKind.texture));
	}

	/** Sets a part's rotation angles in radians. */
	public static void setRotation(ModelRenderer part, float x, float y, float z)
	{
		part.field_78795_f = x;
		part.field_78796_g = y;
		part.field_78808_h = z;
	}
}

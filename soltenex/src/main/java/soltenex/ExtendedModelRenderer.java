/*
 * Extends the base model part so that each part knows its root model, its child parts, per-axis
 * scale and lighting flags, and can draw itself through a different vertex builder. A part's own
 * boxes are drawn only when it is not marked as sharing its texture. Children are drawn
 * recursively inside the parent's pushed matrix, so each part's transform builds on its parent's.
 * When Iris is present, the render kind is handed down the tree as an argument; otherwise it is
 * kept in the root model's kind, which each part changes and then restores.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

public class ExtendedModelRenderer extends ModelRenderer
{
	/**
	 * Placeholder model used by the no-argument constructor. Its texture function always returns
	 * the default render type and its draw method does nothing.
	 */
	public static Model DUMMY = new Model(new Function<ResourceLocation, RenderType>()
	{
		@Override
		public RenderType apply(ResourceLocation t) {
			return RenderHelper.defaultRenderType;
		}
	})
	{
		@Override
		public void func_225598_a_(MatrixStack p_225598_1_, IVertexBuilder p_225598_2_, int p_225598_3_,
				int p_225598_4_, float p_225598_5_, float p_225598_6_, float p_225598_7_, float p_225598_8_) {
		}
	};

	/**
	 * Holds the same boxes that addBox puts in the inherited list, kept separately for the
	 * emptiness check before drawing.
	 */
	public List<ModelBox> cubes = new ArrayList<>();
    /**
     * Only ExtendedModelRenderer children are listed here, and only these are drawn by
     * renderInternal.
     */
    public List<ExtendedModelRenderer> childModels = new ArrayList<>();
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean sharedTexture = false;
    public boolean ignoreRenderType = false;
    public boolean noCull = false;
    public KemonoModelBase rootModel = KemonoModelBase.DEFAULT;
    public RenderHelper.RenderKind renderType = RenderHelper.RenderKind.DEFAULT;
    public boolean forceBright = false;
    public boolean forceDark = false;

	/**
	 * Set by the first computeBounds call, so the bounds below describe only the first box added.
	 */
	public boolean boxInitialized = false;
    public float minX = 0, minY = 0, minZ = 0;
    public float kBoxW = 0, kBoxH = 0, kBoxD = 0;
    public float maxX = 0, maxY = 0, maxZ = 0;
    public float minXUnits = 0, minYUnits = 0, minZUnits = 0, widthUnits = 0, heightUnits = 0, depthUnits = 0, maxXUnits = 0, maxYUnits = 0, maxZUnits = 0;

    public NbtHelper.LightMode lightMode = NbtHelper.LightMode.NULL;

	/**
	 * Starts as shared, so its own boxes are skipped until setTextureOffset is given a non-zero
	 * offset.
	 */
	public ExtendedModelRenderer()
	{
		this(ExtendedModelRenderer.DUMMY);
		sharedTexture = true;
	}
	public ExtendedModelRenderer(net.minecraft.client.renderer.model.Model model)
	{
		this(model, 0, 0);
	}
    public ExtendedModelRenderer(net.minecraft.client.renderer.model.Model model, int texOffX, int texOffY)
    {
    	super(model, texOffX, texOffY);
    	// Registers the part with its root model so that the root can reach every part created for
    	// it.
    	if (model instanceof KemonoModelBase)
    	{
    		rootModel = (KemonoModelBase)model;
			rootModel.extendedRenderers.add(this);    		
    	}
    }

	/*
		 * ModelRenderer wrapper
		 */
	public ExtendedModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth)
    {
        return this.addBox(offX, offY, offZ, width, height, depth, 0.0F);
    }

	public ExtendedModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth, float deltaRotX)
    {
		// The same value is used as the inflation on all three axes; the box is mirrored when the
		// part is.
		ModelBox newBox = new ModelBox(this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, deltaRotX, deltaRotX, deltaRotX, this.field_78809_i, this.field_78801_a, this.field_78799_b);
        this.field_78804_l.add(newBox);
        this.cubes.add(newBox);

		// Example: offX -2 and width 4 give minX -2, maxX 2, minXUnits -0.125 and maxXUnits 0.125,
		// since 16 units make one block unit.
		this.computeBounds(offX, offY, offZ, width, height, depth);

        return this;
    }
	public void computeBounds(float offX, float offY, float offZ, float width, float height, float depth)
	{
		// Later boxes leave the bounds from the first box unchanged.
		if (boxInitialized) return;
		this.minX = offX;
		this.minY = offY;
		this.minZ = offZ;
		this.kBoxW = width;
		this.kBoxH = height;
		this.kBoxD = depth;
		maxX = minX + kBoxW;
		maxY = minY + kBoxH;
		maxZ = minZ + kBoxD;
		minXUnits = minX/16f;
		minYUnits = minY/16f;
		minZUnits = minZ/16f;
		widthUnits = kBoxW/16f;
		heightUnits = kBoxH/16f;
		depthUnits = kBoxD/16f;
		maxXUnits = minXUnits + widthUnits;
		maxYUnits = minYUnits + heightUnits;
		maxZUnits = minZUnits + depthUnits;
		this.boxInitialized = true;
	}

	public ExtendedModelRenderer setForceBright()
    {
    	forceBright = true;
    	return this;
    }
	/**
	 * Recurses through the whole subtree of ExtendedModelRenderer children.
	 */
	public ExtendedModelRenderer setForceBrightDeep()
	{
		setForceBright();
        for (ExtendedModelRenderer ren : childModels)
        {
            ren.setForceBrightDeep();
        }
    	return this;
	}
	public ExtendedModelRenderer setForceDark()
    {
    	forceDark = true;
    	return this;
    }
	public ExtendedModelRenderer setNoCull()
    {
    	noCull = true;
    	return this;
    }
	/**
	 * Unlike setForceBrightDeep, this reaches only direct children and does not recurse.
	 */
	public ExtendedModelRenderer setNoCullDeep()
	{
		setNoCull();
		for (ExtendedModelRenderer ren : childModels)
		{
			ren.setNoCull();
		}
		return this;
	}
	public ExtendedModelRenderer setIgnoreRenderType()
	{
		ignoreRenderType = true;
		return this;
	}
	/** Mirrors the texture of the boxes added after this call. */
	public ExtendedModelRenderer mirrored()
	{
		this.field_78809_i = true;
		return this;
	}
    public void setPosition(float x, float y, float z)
    {
        this.func_78793_a(x, y, z);
    }
    public void setTextureOffset(int texOffX, int texOffY)
    {
    	this.func_78784_a(texOffX, texOffY);
        // An offset of (0,0) marks the part as shared and points it back at the default root
        // model; (0,16) clears the flag, so its own boxes are drawn.
        sharedTexture = texOffX == 0 && texOffY == 0;
        if (sharedTexture)
        {
        	rootModel = KemonoModelBase.DEFAULT;
        }
    }
    /**
     * Attaches the child through the inherited method as well as to childModels.
     */
    public void addChildModel(ModelRenderer model)
    {
        this.func_78792_a(model);
		if (model instanceof ExtendedModelRenderer)
		{
			childModels.add((ExtendedModelRenderer)model);
		}
    }
    public ExtendedModelRenderer setLightMode(NbtHelper.LightMode mode)
    {
    	this.lightMode = mode;
    	return this;
    }
	@Override
	public String toString()
	{
		return "";
	}

    /*
     * Iris使用時はレンダータイプを引き継いで描画
     */
    public void func_228309_a_(MatrixStack mat, IVertexBuilder con,
    		int lightmap, int ov, float a, float b, float c, float d)
    {
		// Iris passes the render kind down as an argument. The other path reads and changes the
		// root model's shared kind.
		if (GuiShaderOptions.hasIris)
		{
			renderInternal(renderType, mat, con, lightmap, ov, a, b, c, d);
		}
		else
		{
			renderInternal(mat, con, lightmap, ov, a, b, c, d);
		}
    }


    /*
     * テクスチャが個別に指定されている場合のみ自身のボックスを描画
     */
	public void renderInternal(MatrixStack mat, IVertexBuilder con, int lightmap, int ov, float a, float b, float c, float d)
    {
        // Invisible parts and parts with no boxes and no children skip even the matrix push.
        if (this.field_78806_j && (!this.cubes.isEmpty() || !this.childModels.isEmpty()))
        {
			mat.func_227860_a_();
			applyTransform(mat);
			// The flags are read before any change so they can be restored after the children are
			// drawn.
			RenderHelper.RenderKind rendKind = rootModel.renderType;
			boolean bright = rendKind.isBright();
			boolean dark = rendKind.isDark();

			if (!this.sharedTexture)
            {
				int origLightmap = lightmap;
				if (!this.ignoreRenderType)
				{
					// When the part's forced flags disagree with the root's current kind, it
					// switches to the bright builder and stores this part's flags in the shared
					// root kind, so the change holds for its children.
					if (forceBright != bright || forceDark != dark)
					{
						con = RenderHelper.getBrightBuilder(con);
						rendKind.setBright(forceBright);
						rendKind.setDark(forceDark);
					}
					if (forceBright)
					{
						// 固定ライトマップ値
						lightmap = 204;
					}
				}

                this.func_228306_a_(mat.func_227866_c_(), con, lightmap, ov, a, b, c, d);

				// Children get the caller's lightmap, not the forced one. They do get the switched
				// builder, because con is not restored.
				lightmap = origLightmap;
            }

            for (ExtendedModelRenderer childModel : this.childModels)
            {
				// Calls the dispatching method, so a child could take the Iris path only if
				// hasIris changed during the frame.
				childModel.func_228309_a_(mat, con, lightmap, ov, a, b, c, d);
            }
			// Later parts are handed the caller's builder, so the root kind goes back to match it.
			rendKind.setBright(bright);
			rendKind.setDark(dark);

			mat.func_227865_b_();
        }
    }
	public void renderInternal(RenderHelper.RenderKind parentRenderType, MatrixStack mat, IVertexBuilder con, int lightmap, int ov, float a, float b, float c, float d)
    {
        if (this.field_78806_j && (!this.cubes.isEmpty() || !this.childModels.isEmpty()))
        {
			mat.func_227860_a_();
			applyTransform(mat);

			// Shared or ignoring parts keep the parent's kind, so their children inherit it
			// unchanged.
			RenderHelper.RenderKind curRendKind = parentRenderType;
			if (!this.sharedTexture)
	        {
				int origLightmap = lightmap;
				if (!this.ignoreRenderType)
				{
					curRendKind = this.renderType;
					if (parentRenderType != curRendKind)
					{
						// A new builder is fetched only when the kind differs from the parent's.
						// Both this part's boxes and its children then draw into it.
						con = RenderHelper.getBuilderFor(curRendKind);
					}
					if (curRendKind.isBright())
					{
						// 固定ライトマップ値
						lightmap = 204;
					}
				}

	        	this.func_228306_a_(mat.func_227866_c_(), con, lightmap, ov, a, b, c, d);
	        	
				lightmap = origLightmap;
	        }
			
			for (ExtendedModelRenderer childModel : this.childModels)
			{
				// Children are compared against this part's kind, so a child with the same kind
				// reuses the builder.
				childModel.renderInternal(curRendKind, mat, con, lightmap, ov, a, b, c, d);
			}
			
			mat.func_227865_b_();
        }
    }

    /**
     * Translates by the position divided by 16. It then applies up to three axis rotations in a
     * fixed order, each skipped when its angle is zero. Last comes scaling, applied only when some
     * factor differs from 1, so scale acts in the rotated frame.
     */
    public void applyTransform(MatrixStack mat)
    {
		mat.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
		if (field_78808_h != 0.0F)
        {
			mat.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(field_78808_h));
        }
		if (field_78796_g != 0.0F)
        {
			mat.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(field_78796_g));
        }
		if (field_78795_f != 0.0F)
        {
			mat.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(field_78795_f));
        }
		if (xScale != 1.0f || yScale != 1.0f || zScale != 1.0f)
		{
			mat.func_227862_a_(xScale, yScale, zScale);
		}
	}
}

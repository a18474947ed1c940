/*
 * Builds a cube head under a root part that renders it, with texture size fields set to 96 and 62.
 * Transparent heads give the skull two eye panels as children; others draw it bright and without
 * culling, with no eyes.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public final class HeadModel extends KemonoModelBase<Mob>
{
	
	public HeadModel() { this(0.0F, false); }
	public HeadModel(float scale) { this(scale, false); }
	
	/** The root model. */
	private ExtendedModelRenderer root;
	
	/** The skull's main body. */
	private ExtendedModelRenderer skull;
	private ExtendedModelRenderer Eye1;
	private ExtendedModelRenderer Eye2;
	
	public HeadModel(float scale, boolean transparent) {
		this.field_78090_t = 96;
		this.field_78089_u = 62;
		
		root = new ExtendedModelRenderer();
		root.setPosition(0, -12, 0);
		
		if (transparent) { skull = new ExtendedModelRenderer(this, 0,  0); }
		else { skull = new ExtendedModelRenderer(this, 0,  0).setForceBright().setNoCull(); }
		skull.addBox(-12.0F, -12.0F, -12.0F, 24, 24, 24, scale);
		
		if (transparent) {
			Eye1 = new ExtendedModelRenderer(this, 0, 48);
			// Eye1 starts at texture row 48, and an 8x8x1 box spans 9 rows to row 57, inside the
			// 62 rows; its z of -13 sits just in front of the skull face at -12.
			Eye1.addBox(-4.0F, -5.0F, -13.0F, 8, 8, 1, scale);
			
			Eye2 = new ExtendedModelRenderer(this, 48, 48);
			Eye2.addBox(-3.0F, -4.0F, -13.5F, 6, 6, 1, scale);
			
			skull.addChildModel(Eye1); skull.addChildModel(Eye2);
		}
		
		root.addChildModel(skull);
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder builder, int light, int overlayTexture, float red, float green, float blue, float alpha) {
		
		root.func_228309_a_(matrixStackIn, builder, light, overlayTexture, red, green, blue, alpha);
		
	}
	
}

/*
 * Draws a living mob in one pass: it opens a matrix entry and a helper render, lets subclasses
 * transform the stack, and posts the Forge Pre event, which can cancel the draw. It then
 * interpolates the angles and swing, animates the model, and picks a tint and alpha. Next it draws
 * the base model and then each layer. Finally it closes the entry and the render, and draws the
 * name tag before posting the Post event. scrollSpeed and getPulseAlpha are per-instance hooks
 * feeding texture scrolling and tinting.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

@OnlyIn(Dist.CLIENT)
public abstract class BaseLivingRenderer<T extends Mob, M extends KemonoModelBase<T>> extends LivingRendererBase<T, M> {

	/**
	 * Multiplied by age plus partialTicks to give the model's texture scroll offset each frame; at
	 * the default .01, an entity 200 ticks old with partialTicks .5 scrolls by 2.005.
	 */
	protected float scrollSpeed;

	public BaseLivingRenderer(EntityRendererManager renderManagerIn, M entityModelIn, float shadowSizeIn) {
		super(renderManagerIn, entityModelIn, shadowSizeIn);

		scrollSpeed = .01f;
	}

	/**
	 * Empty by default; it runs just after the matrix entry opens, so a subclass transform here
	 * moves the model and layers but not the name tag, which is drawn after the entry closes.
	 */
	@Override
	public void preRenderCallback(MatrixStack matrixStackIn) {
	}
	
	@Override
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		RenderHelper.beginRender();
		
		matrixStackIn.func_227860_a_();
		preRenderCallback(matrixStackIn);

		// A cancelled Pre event closes the matrix entry opened above, ends the render begun above
		// and draws nothing, so both are always balanced.
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(entityIn, this, partialTicks, matrixStackIn, bufferIn, packedLightIn))) {
			matrixStackIn.func_227865_b_();
			RenderHelper.endRender();
			return;
		} else {
            final KemonoModelBase MODEL = entityModel;
			
			RenderHelper.RenderState state = MODEL.renderState;
			
            IVertexBuilder ivertexbuilder = RenderHelper.getVertexBuilder(MODEL, bufferIn);

            // rotYaw is negated, so netYawOffset below effectively adds the two interpolated
            // angles, and applyRotations turns the stack by 180 minus this negated value.
            final float rotYaw = -MathHelper.func_219805_h(partialTicks, entityIn.field_70760_ar, entityIn.field_70761_aq);
            final float bodyRotYaw = MathHelper.func_219805_h(partialTicks, entityIn.field_70758_at, entityIn.field_70759_as);

            final float netYawOffset = bodyRotYaw - rotYaw;
            final float rotPitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
            float partialTicksAndTime = partialTicks + (float) entityIn.field_70173_aa;
            applyRotations(entityIn, matrixStackIn, partialTicksAndTime, rotYaw, partialTicks);

            float swingProgress = 0.0F;
            float swingAmount = 0.0F;
            // Both swing values stay 0 while the entity counts as visually dying. Progress is
            // capped at 1 so the animation never overshoots.
            if (!EntityHelper.isVisuallyDying(entityIn)) {
                swingProgress = MathHelper.func_219799_g(partialTicks, entityIn.field_184618_aE, entityIn.field_70721_aZ);
                swingAmount = entityIn.field_184619_aG - entityIn.field_70721_aZ * (1.0F - partialTicks);

                if (swingProgress > 1.0F) {
                    swingProgress = 1.0F;
                }
            }

            MODEL.func_212843_a_(entityIn, swingAmount, swingProgress, partialTicks);
            MODEL.func_225597_a_(entityIn, swingAmount, swingProgress, partialTicksAndTime, netYawOffset, rotPitch);

            boolean invis = entityIn.func_82150_aj();
            boolean visibleInvis;
            // visibleInvis is true when the local player's first flag is set or the entity check
            // against that player fails; it lowers model and layer alpha to .15, and a
            // non-invisible entity always keeps alpha 1.
            if (invis) {
            	visibleInvis = !(!((Minecraft)ClientHolder.mc).field_71439_g.field_71075_bZ.field_75098_d
            			&& entityIn.func_98034_c(((Minecraft)ClientHolder.mc).field_71439_g));
            } else {
            	visibleInvis = false;
            }

            {
            	float scroll = scrollSpeed * (partialTicks + (float)entityIn.field_70173_aa);
            	
            	MODEL.setScroll(scroll, scroll);
            }
            
            float r;
            float g;
            float b;
            // colorScale wins only while field_70737_aN is positive; otherwise getPulseAlpha
            // supplies a grey level, and its -1 result falls through to plain white.
            if (colorScale != null && entityIn.field_70737_aN > 0) {
            	r = colorScale[0];
            	g = colorScale[1];
            	b = colorScale[2];
            } else {
                float strength = getPulseAlpha(entityIn);
                if (strength > 0.0f) {
                    r = strength;
                    g = strength;
                    b = strength;
                }
                else {
                	r = g = b = 1.0f;
                }
            }
            // One overlay value, built from the entity and func_225625_b_, is shared by the base
            // model and every TextureProvider layer.
            int k = LivingRenderer.func_229117_c_(entityIn, func_225625_b_(entityIn, partialTicks));

			MODEL.func_225598_a_(matrixStackIn, ivertexbuilder, packedLightIn, k, r, g, b, visibleInvis ? .15f : 1.0f);
			
			// With field_70737_aN at 0 or below, any pulse grey applied to the base model is
			// dropped, so layers draw white; while it is positive, layers reuse the colorScale
			// tint.
			if (entityIn.field_70737_aN <= 0) {
				r = g = b = 1.0f;
			}

			// layers are drawn in reverse order
			for (int i = layerRenderers.size() - 1; i >= 0; i--) {
				LayerRenderer<T, M> layer = layerRenderers.get(i);
				// TextureProvider layers draw their own model straight into the buffer from
				// bindTexture, after setting the helper's current render type; other layers get
				// the full animation values through their normal render call.
				if (layer instanceof TextureProvider) {
					EntityModel<T> layermodel = layer.func_215332_c();
					
					TextureProvider layerTextureProvider = (TextureProvider)layer;
					RenderHelper.currentRenderType = layerTextureProvider.getRenderType();
					layermodel.func_225598_a_(matrixStackIn, layerTextureProvider.bindTexture(bufferIn), packedLightIn, k, r, g, b, visibleInvis ? .15f : 1.0f);
				} else {
					layer.func_225628_a_(matrixStackIn, bufferIn, packedLightIn, entityIn, swingAmount, swingProgress, partialTicks, partialTicksAndTime, netYawOffset, rotPitch);
				}
			}
			
			// Closing the entry and ending the render here means the name tag is drawn on the
			// caller's stack, outside the helper render.
			matrixStackIn.func_227865_b_();
			
			RenderHelper.endRender();
			
			if (func_177070_b(entityIn)) {
				this.func_225629_a_(entityIn, entityIn.func_200200_C_(), matrixStackIn, bufferIn, packedLightIn);
			}
			
			MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entityIn, this, partialTicks, matrixStackIn, bufferIn, packedLightIn));
		}
		
	}
	
    @Override
    protected void applyRotations(T entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		// The stack turns about field_229181_d_ by 180 minus rotationYaw; for example, a
		// rotationYaw of -30 gives 210 degrees.
		matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0f - rotationYaw));
    }

    /**
     * Only a PetTargetSelector in mode 1 pulses: sin(age*.1)*.2+.3 stays between .1 and .5, so it
     * is always used as grey, for example .3 at age 0. Every other case returns -1.
     */
    protected float getPulseAlpha(T LivingEntity) {
	    if (LivingEntity instanceof PetTargetSelector) {
	    	switch (((PetTargetSelector) LivingEntity).getMode()) {
	    		case 1:
	    			return MathHelper.func_76126_a((float)LivingEntity.field_70173_aa * .1f) * .2f + .3f;
	    	}
	    }
	    return -1.0F;
    }
	
}

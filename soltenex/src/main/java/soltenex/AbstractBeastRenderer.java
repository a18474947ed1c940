/*
 * Draws a charged armored mount and, for its owning player, floating health and charge bars above
 * it. The render override builds pose values from interpolated body, head and pitch angles and
 * from swing values. It then draws the body, tinted by colorScale and faded for invisibility, and
 * runs every layer with the same pose values before calling renderCosmetics. renderCosmetics uses
 * ownership, distance, a key binding and the charge-range attribute to pick which bars to draw,
 * and lifts the charge bars when the health bar also shows. Subclasses supply the model, the
 * layers and the colorScale tint.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Subclasses fill colorScale in addLayers; leaving it null keeps the body untinted.
 */
@OnlyIn(Dist.CLIENT)
public abstract class AbstractBeastRenderer<T extends Mob, M extends KemonoModelBase<T>>
        extends LivingRendererBase<T, M> {
    public AbstractBeastRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager, model, shadowSize);
    }

    @Override
    public void func_225623_a_(T entity, float wat, float partialTicks,
         MatrixStack matrices, IRenderTypeBuffer buffer, int packedLightIn) {
        // An entity that is not an ArmoredMount, or whose isCharged() is false, returns here with
        // nothing drawn, so the later casts to ArmoredMount always hold.
        if (!(entity instanceof ArmoredMount) || !((ArmoredMount) entity).isCharged()) return;
        matrices.func_227860_a_();
        preRenderCallback(matrices);
        
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, matrices, buffer, packedLightIn));
        M model = entityModel;
        IVertexBuilder vc = RenderHelper.getVertexBuilder(model, buffer);                                                                          
        
    
        model.field_217112_c = this.func_77040_d(entity, partialTicks);
    
        float yBodyRot = 180 + MathHelper.func_219805_h(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
        // Subtracting yBodyRot leaves the head angle relative to the body, and the two 180 offsets
        // cancel: body 90 and head 120 give yBodyRot 270 and yHeadRot 300 - 270 = 30.
        float yHeadRot = 180 + MathHelper.func_219805_h(partialTicks, entity.field_70758_at, entity.field_70759_as) - yBodyRot;
        float xRot = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
        float ticks = partialTicks + entity.field_70173_aa;
        applyRotations(entity, matrices, ticks, yBodyRot, partialTicks);
        float swingProgress = 0;
        float limbSwing = 0;
        // Both values stay 0 unless EntityHelper.isSwinging is true, so the model gets a still
        // pose otherwise.
        if (EntityHelper.isSwinging(entity)) {
            swingProgress = MathHelper.func_219799_g(partialTicks, entity.field_184618_aE, entity.field_70721_aZ);
            // At partialTicks 1 the subtracted term vanishes and limbSwing equals field_184619_aG;
            // at 0 the whole field_70721_aZ is taken off.
            limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1 - partialTicks);                                                               
            if(swingProgress > 1) swingProgress = 1;
            
        }
    
        matrices.func_227861_a_(0.0D, -1.5D, 0.0D);
        model.setRotationAngles(matrices, entity, limbSwing, swingProgress, ticks, yHeadRot, xRot);
        
        
        model.setMountState((ArmoredMount)entity);
    
        boolean invisible = entity.func_82150_aj();
        // flag1 is true only for an invisible entity when the player's field_75098_d is set or
        // func_98034_c returns false, and it makes the body draw at alpha 0.15.
        boolean flag1 = invisible && !(!((Minecraft) ClientHolder.mc).field_71439_g.field_71075_bZ.field_75098_d &&
                entity.func_98034_c(((Minecraft) ClientHolder.mc).field_71439_g)); // sees through invisibility
    
        
        int overlayTexture = LivingRenderer.func_229117_c_(entity, func_225625_b_(entity, partialTicks));
        float r = 1.0F;
        float g = 1.0F;
        float b = 1.0F;
        // The tint is used only while field_70737_aN is positive; otherwise r, g and b stay 1,
        // which is white.
        if (colorScale != null && entity.field_70737_aN > 0) {
            r = colorScale[0];
            g = colorScale[1];
            b = colorScale[2];
        }
    
        // An invisible entity without flag1 skips only the body; the layer loop below is not
        // gated, so its layers still draw.
        if(!invisible || flag1)
            model.func_225598_a_(matrices, vc, packedLightIn, overlayTexture, r, g, b, flag1 ? .15f : 1.0f);
    
        if (entity.field_70737_aN <= 0) {
            float a = 1.0F;
            float b1 = 1.0F;
            float b2 = 1.0F;
        }
    
        // Every layer gets the same limbSwing, swingProgress, ticks and angles that posed the
        // model, so held items and armor line up with the body.
        for (int i = 0, layerCount = layerRenderers.size(); i < layerCount; i++) {
            layerRenderers.get(i).func_225628_a_(matrices, buffer, packedLightIn, entity, limbSwing, swingProgress, partialTicks, ticks, yHeadRot, xRot);
        }
    
        matrices.func_227865_b_();
    
        RenderHelper.endRender();
    
        if (func_177070_b(entity)) {
            func_225629_a_(entity, entity.func_200200_C_(), matrices, buffer, packedLightIn);
        }
        // The bars are placed at 0, 0, 0 and offset from there by the entity's height.
        AbstractBeastRenderer.renderCosmetics((ArmoredMount)entity, matrices, buffer, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTicks, matrices, buffer, packedLightIn));
    
        return;
    }

    public static void renderCosmetics(ArmoredMount entity, MatrixStack matrixStack, IRenderTypeBuffer buffer,
            double x, double y, double z) {
        PlayerEntity client = FakePlayerManager.getClientPlayer();
        // Bars are skipped once field_70725_aQ exceeds 10 or when there is no client player.
        if(entity.field_70725_aQ > 10 || client == null) return;
        double distSensitiveDist = EntityHelper.distanceSq(entity, client);
        // 256 is 16 squared, so bars show only within 16 blocks, and only for the owner by the
        // next check.
        if(distSensitiveDist > 256) return;
        if(!client.func_110124_au().equals(entity.getOwnerUuid())) return;
        entity.syncFromDataManager();
        boolean canCharge = ModKeyBindings.showStatusKey.func_151470_d();
        // Within 1.5 blocks (2.25 squared) the key alone enables the charge bars; farther out the
        // CHARGE_RANGE attribute times 10 must exceed the distance. With attribute 1 the range is
        // 10 blocks, so a squared distance of 150 fails against 100, and attribute 0 never passes.
        if(canCharge && distSensitiveDist > 2.25)
        {
            int chargeRangeBlocks = entity.getIntAttribute(ModAttributes.CHARGE_RANGE) * 10;

            canCharge = chargeRangeBlocks * chargeRangeBlocks > distSensitiveDist;

        }
        // With 11 of 20 health the ratio is 0.55, under 0.6, so the health bar shows even without
        // the key.
        boolean showHealthBar = canCharge || 
                entity.getHealth() / entity.func_110138_aP() < 0.6F;
        
        double cosmeticOffset = 0.25;
        double topOffset = 0;
        double tipHealth = 0;

        double yHoist = EntityHelper.getHeightOffset(entity, cosmeticOffset);
        if(showHealthBar) {

            int length = 32;
            int halfW = length / 2;
            // Starting at -16 centres the 32-wide bar; the fill draws at depth .01 so it sits in
            // front of the background drawn at 0.
            double realX = -halfW;
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realX, topOffset, 0, 157.0, 253.0, length, 3.0, false);
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realX, topOffset, .01, 178.0, 5 + HudRenderer.getDamageShade(entity), Canopy.computeBarLength(entity.getHealth(), entity.func_110138_aP(), length), 3.0, false);
            // Charge bars move to -4 when the health bar is drawn so the two do not overlap.
            tipHealth = -4;
        }
        if(canCharge) {

            // The left bar sits at -barGap - 0.5 and the right one at 0.5, leaving a gap of 1
            // around the centre.
            double realX = -HudRenderer.barGap - 0.5;
            
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realX, tipHealth, 0, HudRenderer.barTextureLeft, 25.0, HudRenderer.barGap, HudRenderer.barWidth, false);
            
            double textureTop = HudRenderer.minValue;
            
            // While active, an extra strip is drawn and the fill switches to the secondary texture
            // row.
            if(HudRenderer.isActive(entity)) {
                HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realX, tipHealth, 0, HudRenderer.barTextureLeft, textureTop, HudRenderer.barGap, HudRenderer.barWidth, false);
                textureTop = HudRenderer.secondaryBarTextureTop;
            }
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realX, tipHealth, .01, HudRenderer.barTextureLeft, textureTop + HudRenderer.getMirroredFloatX(entity), HudRenderer.barGap, HudRenderer.computeFloatX(entity), false);
            
            
            double realXn = 0.5;
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realXn, tipHealth, 0, HudRenderer.barTextureLeft, 25.0, HudRenderer.barGap, HudRenderer.barWidth, false);
            
            HudRenderer.drawTiltedQuad(matrixStack, entity, HudRenderer.secondaryTexture, 256, 256, x,y + yHoist,z, realXn, tipHealth, .01, HudRenderer.barTextureLeft, HudRenderer.secondBarTextureTop + HudRenderer.getMirroredFloatY(entity), HudRenderer.barGap, HudRenderer.computeFloatY(entity), false);
        }
    }
}

// Stand-in for the game: draws a living entity's model and layers between RenderLivingEvent.Pre and Post.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    protected M entityModel;
    protected final List<LayerRenderer<T, M>> layerRenderers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.entityModel = model;
        this.field_76989_e = shadowSize;
    }

    public boolean addLayer(LayerRenderer<T, M> layer) {
        return layerRenderers.add(layer);
    }

    @Override
    public M func_217764_d() {
        return entityModel;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer,
            int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, stack, buffer, packedLight))) return;
        stack.func_227860_a_();
        // The game also sets the model's riding and child flags here; this stub sets only the
        // swing progress.
        entityModel.field_217112_c = func_77040_d(entity, partialTicks);
        float bodyYaw = lerpAngle(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
        float headYaw = lerpAngle(partialTicks, entity.field_70758_at, entity.field_70759_as);
        float netHeadYaw = headYaw - bodyYaw;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float ageInTicks = entity.field_70173_aa + partialTicks;
        applyRotations(entity, stack, ageInTicks, bodyYaw, partialTicks);
        // Models are built upside down in pixel space; flip and lift them onto the ground.
        stack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        func_225620_a_(entity, stack, partialTicks);
        stack.func_227861_a_(0.0D, -1.501D, 0.0D);
        // The game zeroes limb swing for riding or dead entities and triples it for children; this
        // stub always interpolates it.
        float limbSwingAmount = Math.min(1.0F, entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks);
        float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
        entityModel.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        entityModel.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The game draws an invisible entity translucently when the player can still see it; this
        // stub skips the model for every invisible entity.
        if (!entity.func_82150_aj()) {
            int overlay = func_229117_c_(entity, func_225625_b_(entity, partialTicks));
            entityModel.func_225598_a_(stack, buffer.getBuffer(entityModel.func_228282_a_(func_110775_a(entity))),
                    packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (LayerRenderer<T, M> layer : layerRenderers) {
            layer.func_225628_a_(stack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks,
                    netHeadYaw, headPitch);
        }
        stack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTicks, stack, buffer, packedLight));
    }

    private static float lerpAngle(float partialTicks, float from, float to) {
        float delta = to - from;
        while (delta < -180.0F) delta += 360.0F;
        while (delta >= 180.0F) delta -= 360.0F;
        return from + partialTicks * delta;
    }

    /** Turns the body to its yaw; a dying entity tips over onto its side during its death time. */
    protected void applyRotations(T entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
        // The game skips this turn for sleeping entities and takes the tip angle from an
        // overridable maximum, 90 by default; here both are fixed.
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
        if (entity.field_70725_aQ > 0) {
            float fall = Math.min(1.0F, (float) Math.sqrt((entity.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(fall * 90.0F));
        }
    }

    /** Per-entity scaling before the model is drawn; nothing by default. */
    protected void func_225620_a_(T entity, MatrixStack stack, float partialTicks) {
    }

    /** Arm swing progress 0-1 over the entity's six-tick swing. */
    protected float func_77040_d(T entity, float partialTicks) {
        return entity.field_82175_bq ? Math.min(1.0F, (entity.field_110158_av + partialTicks) / 6.0F) : 0.0F;
    }

    /** White-flash progress for the overlay texture; none by default. */
    protected float func_225625_b_(T entity, float partialTicks) {
        return 0.0F;
    }

    /** Packs the overlay coordinates: flash progress in u, red hurt tint in v while hurt or dying. */
    public static int func_229117_c_(LivingEntity entity, float u) {
        boolean hurt = entity.field_70737_aN > 0 || entity.field_70725_aQ > 0;
        return (int) (u * 15.0F) | (hurt ? 3 : 10) << 16;
    }
}

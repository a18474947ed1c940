// Stand-in for the game: draws one kind of entity; the base draws only the name tag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;
    protected float field_76989_e;

    protected EntityRenderer(EntityRendererManager manager) {
        this.field_76990_c = manager;
    }

    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer,
            int packedLight) {
        if (func_177070_b(entity)) func_225629_a_(entity, entity.func_200200_C_(), stack, buffer, packedLight);
    }

    /** A name tag shows for entities with a custom name. */
    protected boolean func_177070_b(T entity) {
        // Here a custom name alone shows the tag; the game also needs the name set to always show.
        return entity.func_145818_k_();
    }

    /** Records the name tag (above the entity) with the manager instead of drawing text. */
    protected void func_225629_a_(T entity, ITextComponent name, MatrixStack stack, IRenderTypeBuffer buffer,
            int packedLight) {
        stack.func_227860_a_();
        stack.func_227861_a_(0.0D, entity.field_70131_O + 0.5F, 0.0D);
        stack.func_227862_a_(-0.025F, -0.025F, 0.025F);
        field_76990_c.nameTags.add(name);
        stack.func_227865_b_();
    }

    public abstract ResourceLocation func_110775_a(T entity);
}

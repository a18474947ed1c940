// Stand-in for the game: holds the entity renderer for each entity type.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.text.ITextComponent;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    /** Stand-in record: name tags the renderers would have drawn, in order. */
    public final List<ITextComponent> nameTags = new ArrayList<>();

    public <T extends Entity> void func_229087_a_(EntityType<T> type, EntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }

    /** The renderer for the entity's type, or null when none was registered. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.func_200600_R());
    }

    /** Draws the entity with its type's renderer at x, y, z relative to the camera, as the world renderer does. */
    public <E extends Entity> void func_229084_a_(E entity, double x, double y, double z, float yaw, float partialTicks,
            MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        EntityRenderer<? super E> renderer = func_78713_a(entity);
        if (renderer == null) return;
        // Unlike the game, this draws no shadow, fire or hitbox and applies no render offset.
        stack.func_227860_a_();
        stack.func_227861_a_(x, y, z);
        renderer.func_225623_a_(entity, yaw, partialTicks, stack, buffer, packedLight);
        stack.func_227865_b_();
    }
}

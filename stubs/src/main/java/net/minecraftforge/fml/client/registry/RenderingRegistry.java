// Stand-in for the game: Forge's entity renderer factories by entity type; loadEntityRenderers makes
// the renderers for a renderer manager (the client does this once the mods have registered).
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type,
            IRenderFactory<? super T> factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(type, factory);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEntityRenderers(EntityRendererManager manager) {
        Map<EntityType<?>, IRenderFactory<?>> factories;
        synchronized (FACTORIES) {
            factories = new LinkedHashMap<>(FACTORIES);
        }
        for (Map.Entry<EntityType<?>, IRenderFactory<?>> entry : factories.entrySet()) {
            manager.func_229087_a_((EntityType) entry.getKey(), entry.getValue().createRenderFor(manager));
        }
    }
}

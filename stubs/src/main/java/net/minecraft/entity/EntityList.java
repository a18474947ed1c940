// Stand-in for the game: the 1.12 lookups between entities, their classes and registry names,
// answered from the registered entity types (a type knows its class once it made an entity).
package net.minecraft.entity;

import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityList {
    /** The colours of a spawn egg. */
    public static class EntityEggInfo {
        public final ResourceLocation field_75613_a;
        public final int field_75611_b;
        public final int field_75612_c;

        public EntityEggInfo(ResourceLocation id, int primaryColor, int secondaryColor) {
            this.field_75613_a = id;
            this.field_75611_b = primaryColor;
            this.field_75612_c = secondaryColor;
        }
    }

    public static ResourceLocation func_191301_a(Entity entity) {
        EntityType<?> type = entity.func_200600_R();
        return type == null ? null : type.getRegistryName();
    }

    /**
     * The game names any registered class; here a class gets null until its type has made an
     * entity.
     */
    public static ResourceLocation func_191306_a(Class<? extends Entity> entityClass) {
        List<EntityType<?>> types = EntityType.typesOfClass(entityClass);
        return types.isEmpty() ? null : types.get(0).getRegistryName();
    }

    /** The translation key of the registered type, or null. */
    public static String func_191302_a(ResourceLocation id) {
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITIES.getValue(id);
        return type == null ? null : type.func_210760_d();
    }

    public static String func_75621_b(Entity entity) {
        return func_191302_a(func_191301_a(entity));
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Entity> getClass(ResourceLocation id) {
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITIES.getValue(id);
        return type == null ? null : (Class<? extends Entity>) EntityType.classOf(type);
    }
}

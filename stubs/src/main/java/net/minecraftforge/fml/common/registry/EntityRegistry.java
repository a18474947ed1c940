// Stand-in for the game: the 1.12 entity registration records.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    /** One mod entity kind as registered, under its registry name. */
    public static class EntityRegistration {
        private final ResourceLocation registryName;

        public EntityRegistration(ResourceLocation registryName) {
            this.registryName = registryName;
        }

        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}

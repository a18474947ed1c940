// Stand-in for the game: base of registry entries, holding the registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        // A name without a namespace gets ResourceLocation's default namespace here, whereas
        // Forge's version adds the active mod's id as prefix.
        return setRegistryName(new ResourceLocation(name));
    }

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String namespace, String path) {
        return setRegistryName(new ResourceLocation(namespace, path));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
        }
        registryName = name;
        return (V) this;
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<V> getRegistryType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != ForgeRegistryEntry.class && c.getSuperclass() != IForgeRegistryEntry.Impl.class) {
            c = c.getSuperclass();
        }
        return (Class<V>) c;
    }
}

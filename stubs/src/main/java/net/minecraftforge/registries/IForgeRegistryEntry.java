// Stand-in for the game: something that can stand in a Forge registry under a name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    /** The 1.12 name of ForgeRegistryEntry. */
    abstract class Impl<V extends IForgeRegistryEntry<V>> extends ForgeRegistryEntry<V> {
    }
}

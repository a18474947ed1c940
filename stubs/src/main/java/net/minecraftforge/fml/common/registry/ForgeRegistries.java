// Stand-in for the game: the 1.12 names of the Forge registries. Blocks, items, effects, biomes,
// enchantments and recipes are the same registries as the 1.16 ones; entities are listed here as
// 1.12 entity entries, a registry of their own.
package net.minecraftforge.fml.common.registry;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries extends net.minecraftforge.registries.ForgeRegistries {
    public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<>(EntityEntry.class);
}

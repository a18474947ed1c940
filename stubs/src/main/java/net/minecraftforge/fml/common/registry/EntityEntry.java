// Stand-in for the game: EntityEntry.
package net.minecraftforge.fml.common.registry;

public class EntityEntry extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraftforge.fml.common.registry.EntityEntry> {
}

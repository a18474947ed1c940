// Stand-in for the game: EntityType.
package net.minecraft.entity;

public class EntityType<T extends net.minecraft.entity.Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.entity.EntityType<?>> {
}

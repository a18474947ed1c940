// Stand-in for the game: ContainerType.
package net.minecraft.inventory.container;

public class ContainerType<T extends net.minecraft.inventory.container.Container> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.inventory.container.ContainerType<?>> {
}

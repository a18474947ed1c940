// Stand-in for the game: a registered kind of tile entity.
package net.minecraft.tileentity;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T> extends ForgeRegistryEntry<TileEntityType<?>> {
}

// Stand-in for the game: TileEntityType.
package net.minecraft.tileentity;

public class TileEntityType<T extends net.minecraft.tileentity.TileEntity> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.tileentity.TileEntityType<?>> {
    public static class Builder<T extends net.minecraft.tileentity.TileEntity> {
    }
}

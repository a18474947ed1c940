// Stand-in for the game: TileEntity.
package net.minecraft.tileentity;

public abstract class TileEntity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
}

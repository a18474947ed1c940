// Stand-in for the game: CompoundNBT.
package net.minecraft.nbt;

public class CompoundNBT extends net.minecraft.nbt.NBTTagCompound {
}

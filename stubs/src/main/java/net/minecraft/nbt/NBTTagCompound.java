// Stand-in for the game: NBTTagCompound.
package net.minecraft.nbt;

public class NBTTagCompound extends net.minecraft.nbt.NBTBase {
}

// Stand-in for the game: ListNBT.
package net.minecraft.nbt;

public class ListNBT extends net.minecraft.nbt.NBTBase {
}

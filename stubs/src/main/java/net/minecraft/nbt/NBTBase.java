// Stand-in for the game: NBTBase.
package net.minecraft.nbt;

public abstract class NBTBase {
}

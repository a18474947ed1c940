// Stand-in for the game: a value of the named binary tag format, with its type id and a deep copy.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}

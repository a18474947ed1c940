// Stand-in for the game: the 1.16 compound tag; every compound the stand-in hands out is one.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundNBT extends NBTTagCompound {
    public CompoundNBT() {
        super(new LinkedHashMap<>());
    }

    private CompoundNBT(NBTTagCompound shared) {
        super(shared.field_74784_a);
    }

    // The same compound seen as a CompoundNBT: a 1.12 compound is wrapped, sharing its entries.
    public static CompoundNBT of(NBTTagCompound tag) {
        return tag == null || tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT(tag);
    }
}

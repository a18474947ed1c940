// Stand-in for the game: an int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT extends NBTBase {
    private final int[] data;

    public IntArrayNBT(int[] data) {
        this.data = data;
    }

    public int[] func_150302_c() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int v : data) out.writeInt(v);
    }

    static IntArrayNBT read(DataInput in) throws IOException {
        int[] data = new int[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readInt();
        return new IntArrayNBT(data);
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public IntArrayNBT func_74737_b() {
        return new IntArrayNBT(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT a && Arrays.equals(data, a.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // Prints like [1, 2, 3], while the game's tag prints its text form, [I;1,2,3].
        return Arrays.toString(data);
    }
}

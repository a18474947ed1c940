// Stand-in for the game: an int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    private final int data;

    private IntNBT(int data) {
        this.data = data;
    }

    /**
     * Makes a new tag on every call, while the game's factory returns cached tags for small
     * values.
     */
    public static IntNBT func_229692_a_(int data) {
        return new IntNBT(data);
    }

    @Override
    public Number value() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public IntNBT func_74737_b() {
        return this;
    }
}

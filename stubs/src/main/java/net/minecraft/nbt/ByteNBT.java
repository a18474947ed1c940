// Stand-in for the game: a byte tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
    private final byte data;

    private ByteNBT(byte data) {
        this.data = data;
    }

    /**
     * Makes a new tag on every call, while the game's factory hands out a cached tag for each byte
     * value.
     */
    public static ByteNBT func_229671_a_(byte data) {
        return new ByteNBT(data);
    }

    @Override
    public Number value() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public ByteNBT func_74737_b() {
        return this;
    }
}

// Stand-in for the game: a short tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * The factory makes a new tag on each call, while the game hands out cached tags for small values.
 */
public class ShortNBT extends NumberNBT {
    private final short data;

    private ShortNBT(short data) {
        this.data = data;
    }

    public static ShortNBT func_229701_a_(short data) {
        return new ShortNBT(data);
    }

    @Override
    public Number value() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public ShortNBT func_74737_b() {
        return this;
    }
}

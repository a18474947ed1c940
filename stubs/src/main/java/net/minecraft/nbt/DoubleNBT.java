// Stand-in for the game: a double tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    private final double data;

    private DoubleNBT(double data) {
        this.data = data;
    }

    /**
     * Always makes a new tag, while the game's factory reuses one shared tag for 0.0.
     */
    public static DoubleNBT func_229684_a_(double data) {
        return new DoubleNBT(data);
    }

    @Override
    public Number value() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeDouble(data);
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public DoubleNBT func_74737_b() {
        return this;
    }
}

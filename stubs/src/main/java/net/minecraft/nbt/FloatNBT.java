// Stand-in for the game: a float tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    private final float data;

    private FloatNBT(float data) {
        this.data = data;
    }

    /**
     * Always makes a new tag, while the game's factory reuses one shared tag for 0.0F.
     */
    public static FloatNBT func_229689_a_(float data) {
        return new FloatNBT(data);
    }

    @Override
    public Number value() {
        return data;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeFloat(data);
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public FloatNBT func_74737_b() {
        return this;
    }
}

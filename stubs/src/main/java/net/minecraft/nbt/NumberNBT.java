// Stand-in for the game: a numeric tag, readable as any number type.
package net.minecraft.nbt;

/**
 * Its text is the bare number, without the game's type letters such as s, b, f, d or L.
 */
public abstract class NumberNBT extends NBTBase {
    public abstract Number value();

    public int func_150287_d() {
        return value().intValue();
    }

    public double func_150286_g() {
        return value().doubleValue();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value().equals(((NumberNBT) o).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}

// Stand-in for the game: the upper or lower half of a two-block thing (door, tall plant).
package net.minecraft.state.properties;

public enum DoubleBlockHalf implements net.minecraft.util.IStringSerializable {
    UPPER, LOWER;

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }
}

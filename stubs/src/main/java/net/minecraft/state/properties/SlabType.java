// Stand-in for the game: where a slab sits in its block (or both halves).
package net.minecraft.state.properties;

public enum SlabType implements net.minecraft.util.IStringSerializable {
    TOP, BOTTOM, DOUBLE;

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }
}

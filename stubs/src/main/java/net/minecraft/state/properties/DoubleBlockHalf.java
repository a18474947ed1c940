// Stand-in for the game: DoubleBlockHalf.
package net.minecraft.state.properties;

public enum DoubleBlockHalf implements net.minecraft.util.IStringSerializable {
    ;
}

// Stand-in for the game: SlabType.
package net.minecraft.state.properties;

public enum SlabType implements net.minecraft.util.IStringSerializable {
    ;
}

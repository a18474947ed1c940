// Stand-in for the game: Direction.
package net.minecraft.util;

public enum Direction implements net.minecraft.util.IStringSerializable {
    ;
    public enum Axis {
    }
    public enum Plane {
    }
}

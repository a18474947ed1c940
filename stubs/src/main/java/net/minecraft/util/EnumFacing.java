// Stand-in for the game: EnumFacing.
package net.minecraft.util;

public enum EnumFacing implements net.minecraft.util.IStringSerializable {
    ;
    public enum Axis {
    }
    public enum Plane {
    }
}

// Stand-in for the game: something with a lower-case name used in block states and saves.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}

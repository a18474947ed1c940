// Stand-in for the game: EnumActionResult.
package net.minecraft.util;

public enum EnumActionResult {
    ;
}

// Stand-in for the game: EnumHelper.
package net.minecraftforge.common.util;

public class EnumHelper {
}

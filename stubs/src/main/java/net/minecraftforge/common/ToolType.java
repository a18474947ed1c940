// Stand-in for the game: ToolType.
package net.minecraftforge.common;

public class ToolType {
}

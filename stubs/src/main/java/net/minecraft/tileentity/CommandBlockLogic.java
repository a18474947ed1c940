// Stand-in for the game: CommandBlockLogic.
package net.minecraft.tileentity;

public abstract class CommandBlockLogic {
}

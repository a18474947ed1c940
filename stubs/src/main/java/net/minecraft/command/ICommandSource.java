// Stand-in for the game: what a command is run by (a player, the server, a command block).
package net.minecraft.command;

public interface ICommandSource {
}

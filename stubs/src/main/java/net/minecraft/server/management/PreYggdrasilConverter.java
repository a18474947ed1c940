// Stand-in for the game: PreYggdrasilConverter.
package net.minecraft.server.management;

public class PreYggdrasilConverter {
}

// Stand-in for the game: ForgeEventFactory.
package net.minecraftforge.event;

public class ForgeEventFactory {
}

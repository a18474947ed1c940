// Stand-in for the game: Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

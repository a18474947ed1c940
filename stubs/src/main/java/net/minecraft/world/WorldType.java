// Stand-in for the game: WorldType.
package net.minecraft.world;

public class WorldType {
}

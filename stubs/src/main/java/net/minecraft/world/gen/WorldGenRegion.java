// Stand-in for the game: WorldGenRegion.
package net.minecraft.world.gen;

public class WorldGenRegion implements net.minecraft.world.ISeedReader {
}

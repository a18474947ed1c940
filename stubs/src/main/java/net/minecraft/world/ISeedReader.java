// Stand-in for the game: ISeedReader.
package net.minecraft.world;

public interface ISeedReader extends net.minecraft.world.IWorldReader {
}

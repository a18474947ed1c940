// Stand-in for the game: the world view features are placed through.
package net.minecraft.world;

public interface ISeedReader extends IWorldReader {
}

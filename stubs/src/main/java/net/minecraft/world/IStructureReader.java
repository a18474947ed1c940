// Stand-in for the game: IStructureReader.
package net.minecraft.world;

public interface IStructureReader {
}

// Stand-in for the game: ModContainer.
package net.minecraftforge.fml.common;

public interface ModContainer {
}

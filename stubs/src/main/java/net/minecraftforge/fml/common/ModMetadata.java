// Stand-in for the game: ModMetadata.
package net.minecraftforge.fml.common;

public class ModMetadata {
}

// Stand-in for the game: Loader.
package net.minecraftforge.fml.common;

public class Loader {
}

// Stand-in for the game: ModList.
package net.minecraftforge.fml;

public class ModList {
}

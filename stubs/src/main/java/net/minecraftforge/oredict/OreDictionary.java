// Stand-in for the game: OreDictionary.
package net.minecraftforge.oredict;

public class OreDictionary {
}

// Stand-in for the game: Side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;
}

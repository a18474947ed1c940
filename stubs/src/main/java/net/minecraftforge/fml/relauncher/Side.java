// Stand-in for the game: the logical side (client or server) a piece of code belongs to.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;
}

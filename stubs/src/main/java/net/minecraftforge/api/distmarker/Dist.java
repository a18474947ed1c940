// Stand-in for the game: the physical side (client or dedicated server) a piece of code runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}

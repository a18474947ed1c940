// Stand-in for the game: Tags.
package net.minecraftforge.common;

public class Tags {
    public static class Items {
    }
    public static class Blocks {
    }
}

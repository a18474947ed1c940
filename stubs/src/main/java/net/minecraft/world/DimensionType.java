// Stand-in for the game: DimensionType.
package net.minecraft.world;

public class DimensionType {
}

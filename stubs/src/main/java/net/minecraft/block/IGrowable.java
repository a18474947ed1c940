// Stand-in for the game: IGrowable.
package net.minecraft.block;

public interface IGrowable {
}

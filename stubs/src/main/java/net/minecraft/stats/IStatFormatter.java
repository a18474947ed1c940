// Stand-in for the game: IStatFormatter.
package net.minecraft.stats;

public interface IStatFormatter {
}

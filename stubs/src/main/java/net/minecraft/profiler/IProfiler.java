// Stand-in for the game: IProfiler.
package net.minecraft.profiler;

public interface IProfiler {
}

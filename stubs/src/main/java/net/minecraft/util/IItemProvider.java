// Stand-in for the game: IItemProvider.
package net.minecraft.util;

public interface IItemProvider {
}

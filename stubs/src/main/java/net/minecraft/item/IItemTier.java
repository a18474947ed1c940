// Stand-in for the game: IItemTier.
package net.minecraft.item;

public interface IItemTier {
}

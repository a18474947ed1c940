// Stand-in for the game: IItemHandler.
package net.minecraftforge.items;

public interface IItemHandler {
}

// Stand-in for the game: IContainerListener.
package net.minecraft.inventory.container;

public interface IContainerListener {
}

// Stand-in for the game: Container.
package net.minecraft.inventory.container;

public abstract class Container extends net.minecraft.inventory.Container {
}

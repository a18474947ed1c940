// Stand-in for the game: Container.
package net.minecraft.inventory;

public abstract class Container {
}

// Stand-in for the game: IItemColor.
package net.minecraft.client.renderer.color;

public interface IItemColor {
}

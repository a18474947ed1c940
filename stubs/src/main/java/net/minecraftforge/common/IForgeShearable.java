// Stand-in for the game: IForgeShearable.
package net.minecraftforge.common;

public interface IForgeShearable {
}

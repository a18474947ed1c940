// Stand-in for the game: IShearable.
package net.minecraftforge.common;

public interface IShearable extends net.minecraftforge.common.IForgeShearable {
}

// Stand-in for the game: IPlantable.
package net.minecraftforge.common;

public interface IPlantable {
}

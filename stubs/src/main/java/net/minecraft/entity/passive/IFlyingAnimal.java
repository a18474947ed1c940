// Stand-in for the game: IFlyingAnimal.
package net.minecraft.entity.passive;

public interface IFlyingAnimal {
}

// Stand-in for the game: marks animals that fly.
package net.minecraft.entity.passive;

public interface IFlyingAnimal {
}

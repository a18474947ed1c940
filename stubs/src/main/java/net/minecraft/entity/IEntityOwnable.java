// Stand-in for the game: IEntityOwnable.
package net.minecraft.entity;

public interface IEntityOwnable {
}

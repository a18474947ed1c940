// Stand-in for the game: ILivingEntityData.
package net.minecraft.entity;

public interface ILivingEntityData {
}

// Stand-in for the game: data a mob shares with the others spawned with it (a group).
package net.minecraft.entity;

public interface ILivingEntityData {
}

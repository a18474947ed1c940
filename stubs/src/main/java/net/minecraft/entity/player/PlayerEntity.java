// Stand-in for the game: PlayerEntity.
package net.minecraft.entity.player;

public abstract class PlayerEntity extends net.minecraft.entity.player.EntityPlayer {
}

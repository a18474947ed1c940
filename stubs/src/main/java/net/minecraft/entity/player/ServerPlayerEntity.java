// Stand-in for the game: ServerPlayerEntity.
package net.minecraft.entity.player;

public class ServerPlayerEntity extends net.minecraft.entity.player.EntityPlayerMP {
}

// Stand-in for the game: EntityPlayerMP.
package net.minecraft.entity.player;

public class EntityPlayerMP extends net.minecraft.entity.player.PlayerEntity {
}

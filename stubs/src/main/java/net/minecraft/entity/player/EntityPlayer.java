// Stand-in for the game: EntityPlayer.
package net.minecraft.entity.player;

public abstract class EntityPlayer extends net.minecraft.entity.LivingEntity {
}

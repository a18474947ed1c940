// Stand-in for the game: EnderDragonPartEntity.
package net.minecraft.entity.boss.dragon;

public class EnderDragonPartEntity extends net.minecraft.entity.Entity {
}

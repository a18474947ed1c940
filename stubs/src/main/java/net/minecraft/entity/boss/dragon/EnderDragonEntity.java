// Stand-in for the game: EnderDragonEntity.
package net.minecraft.entity.boss.dragon;

public class EnderDragonEntity extends net.minecraft.entity.MobEntity implements net.minecraft.entity.monster.IMob {
}

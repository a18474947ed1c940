// Stand-in for the game: EntityMob.
package net.minecraft.entity.monster;

public abstract class EntityMob extends net.minecraft.entity.MobEntity implements net.minecraft.entity.monster.IMob {
}

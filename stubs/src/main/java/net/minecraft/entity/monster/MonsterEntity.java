// Stand-in for the game: MonsterEntity.
package net.minecraft.entity.monster;

public abstract class MonsterEntity extends net.minecraft.entity.monster.EntityMob {
}

// Stand-in for the game: ZombieEntity.
package net.minecraft.entity.monster;

public class ZombieEntity extends net.minecraft.entity.monster.MonsterEntity {
}

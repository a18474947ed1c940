// Stand-in for the game: CreeperEntity.
package net.minecraft.entity.monster;

public class CreeperEntity extends net.minecraft.entity.monster.MonsterEntity {
}

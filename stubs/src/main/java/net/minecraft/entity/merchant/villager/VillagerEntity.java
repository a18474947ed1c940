// Stand-in for the game: VillagerEntity.
package net.minecraft.entity.merchant.villager;

public class VillagerEntity extends net.minecraft.entity.MobEntity {
}

// Stand-in for the game: CodEntity.
package net.minecraft.entity.passive.fish;

public class CodEntity extends net.minecraft.entity.passive.fish.AbstractFishEntity {
}

// Stand-in for the game: SheepEntity.
package net.minecraft.entity.passive;

public class SheepEntity extends net.minecraft.entity.passive.AnimalEntity implements net.minecraftforge.common.IForgeShearable {
}

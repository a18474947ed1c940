// Stand-in for the game: EntityTameable.
package net.minecraft.entity.passive;

public abstract class EntityTameable extends net.minecraft.entity.passive.AnimalEntity implements net.minecraft.entity.IEntityOwnable {
}

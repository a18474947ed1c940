// Stand-in for the game: TameableEntity.
package net.minecraft.entity.passive;

public abstract class TameableEntity extends net.minecraft.entity.passive.EntityTameable {
}

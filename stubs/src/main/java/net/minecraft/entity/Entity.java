// Stand-in for the game: Entity.
package net.minecraft.entity;

public abstract class Entity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
}

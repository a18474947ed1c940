// Stand-in for the game: ExperienceOrbEntity.
package net.minecraft.entity.item;

public class ExperienceOrbEntity extends net.minecraft.entity.Entity {
}

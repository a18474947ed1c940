// Stand-in for the game: EntityHurtPlayerTrigger.
package net.minecraft.advancements.critereon;

public class EntityHurtPlayerTrigger {
}

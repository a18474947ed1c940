// Stand-in for the game: PlayerHurtEntityTrigger.
package net.minecraft.advancements.critereon;

public class PlayerHurtEntityTrigger {
}

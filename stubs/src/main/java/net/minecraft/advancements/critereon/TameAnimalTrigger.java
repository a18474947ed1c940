// Stand-in for the game: TameAnimalTrigger.
package net.minecraft.advancements.critereon;

public class TameAnimalTrigger {
}

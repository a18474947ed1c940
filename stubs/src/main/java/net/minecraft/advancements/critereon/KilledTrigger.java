// Stand-in for the game: KilledTrigger.
package net.minecraft.advancements.critereon;

public class KilledTrigger {
}

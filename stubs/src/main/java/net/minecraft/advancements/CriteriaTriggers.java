// Stand-in for the game: CriteriaTriggers.
package net.minecraft.advancements;

public class CriteriaTriggers {
}

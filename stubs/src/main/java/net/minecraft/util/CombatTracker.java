// Stand-in for the game: CombatTracker.
package net.minecraft.util;

public class CombatTracker {
}

// Stand-in for the game: CooldownTracker.
package net.minecraft.util;

public class CooldownTracker {
}

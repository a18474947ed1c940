// Stand-in for the game: DamageSource.
package net.minecraft.util;

public class DamageSource {
}

// Stand-in for the game: SoundEvents.
package net.minecraft.util;

public class SoundEvents {
}

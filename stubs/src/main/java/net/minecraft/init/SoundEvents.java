// Stand-in for the game: SoundEvents.
package net.minecraft.init;

public class SoundEvents extends net.minecraft.util.SoundEvents {
}

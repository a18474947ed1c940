// Stand-in for the game: the 1.12 place of the game's sounds (the same objects).
package net.minecraft.init;

public class SoundEvents extends net.minecraft.util.SoundEvents {
}

// Stand-in for the game: SoundType.
package net.minecraft.block;

public class SoundType {
}

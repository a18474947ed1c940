// Stand-in for the game: SoundEvent.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.util.SoundEvent> {
}

// Stand-in for the game: Effect.
package net.minecraft.potion;

public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.potion.Effect> {
}

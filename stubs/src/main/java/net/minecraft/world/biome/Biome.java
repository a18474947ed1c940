// Stand-in for the game: Biome.
package net.minecraft.world.biome;

public class Biome extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.world.biome.Biome> {
    public static class SpawnListEntry {
    }
    public enum Category {
    }
}

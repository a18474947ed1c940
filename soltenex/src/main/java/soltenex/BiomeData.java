package soltenex;

/**
 * Saved data a biome keeps for itself; a biome that keeps any rebuilds it in
 * CustomBiome.deserialize.
 */
public class BiomeData
{
}

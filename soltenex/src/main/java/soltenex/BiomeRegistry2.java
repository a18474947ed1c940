package soltenex;

/** The biome registry under the name the biomes read their block states by. */
public final class BiomeRegistry2 extends BiomeRegistry
{
}

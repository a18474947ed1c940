// Stand-in for the game: the built-in biomes.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;

/**
 * Unlike Minecraft's plains, this one generates no features and lists no mob spawns.
 */
public class BiomeRegistry {
    /** Plains, the fallback biome. */
    public static final Biome field_244200_a = new Biome(
            new Biome.Climate(Biome.RainType.RAIN, 0.8F, Biome.TemperatureModifier.NONE, 0.4F), Biome.Category.PLAINS,
            0.125F, 0.05F,
            new BiomeAmbience.Builder().func_235239_a_(0xC0D8FF).func_235246_b_(0x3F76E4).func_235248_c_(0x050533)
                    .func_242539_d(0x78A7FF).func_235238_a_(),
            new BiomeGenerationSettings.Builder().func_242508_a(), new MobSpawnInfo.Builder().func_242577_b());

    static {
        field_244200_a.setRegistryName(new ResourceLocation("minecraft", "plains"));
    }
}

// Stand-in for the game: Registry.
package net.minecraft.util.registry;

public abstract class Registry<T> {
    public static final net.minecraft.util.RegistryKey<Registry<net.minecraft.world.World>> field_239699_ae_ =
            net.minecraft.util.RegistryKey.func_240904_a_(new net.minecraft.util.ResourceLocation("dimension"));
    public static final net.minecraft.util.RegistryKey<Registry<net.minecraft.world.biome.Biome>> field_239720_u_ =
            net.minecraft.util.RegistryKey.func_240904_a_(new net.minecraft.util.ResourceLocation("worldgen/biome"));
}

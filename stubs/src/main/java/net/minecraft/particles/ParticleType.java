// Stand-in for the game: a kind of particle, known by its registry name.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<ParticleType<?>> {
}

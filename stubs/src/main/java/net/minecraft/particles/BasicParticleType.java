// Stand-in for the game: a particle kind without options; it is its own particle data.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    @Override
    public ParticleType<?> func_197554_b() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}

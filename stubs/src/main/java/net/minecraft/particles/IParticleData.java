// Stand-in for the game: a particle to show: its type and any options.
package net.minecraft.particles;

/**
 * The game's interface also writes the particle to a buffer.
 */
public interface IParticleData {
    ParticleType<?> func_197554_b();
}

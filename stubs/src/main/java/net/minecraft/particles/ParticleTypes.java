// Stand-in for the game: ParticleTypes.
package net.minecraft.particles;

public class ParticleTypes {
}

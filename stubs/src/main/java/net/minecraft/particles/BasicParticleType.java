// Stand-in for the game: BasicParticleType.
package net.minecraft.particles;

public class BasicParticleType {
}

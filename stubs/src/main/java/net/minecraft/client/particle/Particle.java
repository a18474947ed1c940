// Stand-in for the game: Particle.
package net.minecraft.client.particle;

public abstract class Particle {
}

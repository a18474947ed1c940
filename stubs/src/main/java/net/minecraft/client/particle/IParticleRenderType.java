// Stand-in for the game: IParticleRenderType.
package net.minecraft.client.particle;

public interface IParticleRenderType {
}

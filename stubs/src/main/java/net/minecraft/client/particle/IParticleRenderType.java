// Stand-in for the game: how a group of particles begins and ends its draw batch.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;

public interface IParticleRenderType {
    void func_217600_a(BufferBuilder buffer, TextureManager textureManager);

    void func_217599_a(Tessellator tessellator);
}

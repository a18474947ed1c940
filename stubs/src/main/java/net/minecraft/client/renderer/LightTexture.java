// Stand-in for the game: the lightmap texture; nothing is uploaded.
package net.minecraft.client.renderer;

public class LightTexture {
}

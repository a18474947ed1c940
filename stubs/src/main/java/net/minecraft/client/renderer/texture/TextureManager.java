// Stand-in for the game: TextureManager.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}

// Stand-in for the game: DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
}

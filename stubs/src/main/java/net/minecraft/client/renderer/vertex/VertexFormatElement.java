// Stand-in for the game: VertexFormatElement.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
}

// Stand-in for the game: VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}

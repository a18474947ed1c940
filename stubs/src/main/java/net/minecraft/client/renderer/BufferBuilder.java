// Stand-in for the game: BufferBuilder.
package net.minecraft.client.renderer;

public class BufferBuilder implements com.mojang.blaze3d.vertex.IVertexBuilder {
}

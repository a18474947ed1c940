// Stand-in for the game: the 1.17 vertex sink, the same sink as IVertexBuilder.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer extends com.mojang.blaze3d.vertex.IVertexBuilder {
}

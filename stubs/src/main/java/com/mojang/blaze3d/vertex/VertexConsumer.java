// Stand-in for the game: VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer extends com.mojang.blaze3d.vertex.IVertexBuilder {
}

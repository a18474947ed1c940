// Stand-in for the game: IVertexBuilder.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}

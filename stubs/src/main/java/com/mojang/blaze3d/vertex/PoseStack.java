// Stand-in for the game: PoseStack.
package com.mojang.blaze3d.vertex;

public class PoseStack extends com.mojang.blaze3d.matrix.MatrixStack {
}

// Stand-in for the game: the 1.17 pose stack, the same stack as MatrixStack.
package com.mojang.blaze3d.vertex;

public class PoseStack extends com.mojang.blaze3d.matrix.MatrixStack {
}

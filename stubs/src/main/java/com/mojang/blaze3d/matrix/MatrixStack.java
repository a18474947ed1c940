// Stand-in for the game: MatrixStack.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}

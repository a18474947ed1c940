// Stand-in for the game: RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}

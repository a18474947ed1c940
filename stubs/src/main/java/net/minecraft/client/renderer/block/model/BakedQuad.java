// Stand-in for the game: BakedQuad.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}

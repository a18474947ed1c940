// Stand-in for the game: BlockModelShapes.
package net.minecraft.client.renderer;

public class BlockModelShapes {
}

// Stand-in for the game: the client's block renderer; only its model shapes are used.
package net.minecraft.client.renderer;

public class BlockRendererDispatcher {
    private final BlockModelShapes shapes;

    public BlockRendererDispatcher(BlockModelShapes shapes) {
        this.shapes = shapes;
    }

    public BlockModelShapes func_175023_a() {
        return shapes;
    }
}

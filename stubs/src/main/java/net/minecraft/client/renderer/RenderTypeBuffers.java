// Stand-in for the game: the client's render type buffers.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl() {
    };

    public IRenderTypeBuffer.Impl func_228487_b_() {
        return bufferSource;
    }
}

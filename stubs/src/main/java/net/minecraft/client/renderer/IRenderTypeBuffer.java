// Stand-in for the game: IRenderTypeBuffer.
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
    public static class Impl implements net.minecraft.client.renderer.IRenderTypeBuffer {
    }
}

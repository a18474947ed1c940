// Stand-in for the game: RenderType.
package net.minecraft.client.renderer;

public class RenderType {
}

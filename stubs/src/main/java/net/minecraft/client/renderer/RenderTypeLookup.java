// Stand-in for the game: RenderTypeLookup.
package net.minecraft.client.renderer;

public class RenderTypeLookup {
}

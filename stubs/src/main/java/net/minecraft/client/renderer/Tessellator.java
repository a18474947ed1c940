// Stand-in for the game: Tessellator.
package net.minecraft.client.renderer;

public class Tessellator {
}

// Stand-in for the game: ActiveRenderInfo.
package net.minecraft.client.renderer;

public class ActiveRenderInfo {
}

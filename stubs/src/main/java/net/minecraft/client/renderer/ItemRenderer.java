// Stand-in for the game: the item renderer; nothing of it is used yet.
package net.minecraft.client.renderer;

public class ItemRenderer {
}

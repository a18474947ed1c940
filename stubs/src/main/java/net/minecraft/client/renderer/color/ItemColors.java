// Stand-in for the game: ItemColors.
package net.minecraft.client.renderer.color;

public class ItemColors {
}

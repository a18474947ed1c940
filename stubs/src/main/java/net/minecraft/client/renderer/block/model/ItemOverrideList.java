// Stand-in for the game: an item model's overrides; carried along, never applied.
package net.minecraft.client.renderer.block.model;

public class ItemOverrideList {
}

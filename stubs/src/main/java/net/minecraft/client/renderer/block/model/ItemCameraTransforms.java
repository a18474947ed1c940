// Stand-in for the game: how an item model is posed per view; carried along, never applied.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
}

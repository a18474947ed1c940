// Stand-in for the game: IBakedModel.
package net.minecraft.client.renderer.block.model;

public interface IBakedModel {
}

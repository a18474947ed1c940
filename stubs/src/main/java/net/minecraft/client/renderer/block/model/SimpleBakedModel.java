// Stand-in for the game: SimpleBakedModel.
package net.minecraft.client.renderer.block.model;

public class SimpleBakedModel implements net.minecraft.client.renderer.block.model.IBakedModel {
}

// Stand-in for the game: PerspectiveMapWrapper.
package net.minecraftforge.client.model;

public class PerspectiveMapWrapper implements net.minecraft.client.renderer.block.model.IBakedModel {
}

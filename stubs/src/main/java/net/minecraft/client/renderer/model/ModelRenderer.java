// Stand-in for the game: ModelRenderer.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
}

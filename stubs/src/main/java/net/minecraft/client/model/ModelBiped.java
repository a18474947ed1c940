// Stand-in for the game: ModelBiped.
package net.minecraft.client.model;

public class ModelBiped extends net.minecraft.client.renderer.entity.model.BipedModel<net.minecraft.entity.LivingEntity> {
}

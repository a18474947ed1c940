// Stand-in for the game: BipedModel.
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T extends net.minecraft.entity.LivingEntity> extends net.minecraft.client.renderer.entity.model.EntityModel<T> {
}

// Stand-in for the game: the 1.12 humanoid model, the same model as BipedModel.
package net.minecraft.client.model;

public class ModelBiped extends net.minecraft.client.renderer.entity.model.BipedModel<net.minecraft.entity.LivingEntity> {
    public ModelBiped() {
        super(0.0F);
    }
}

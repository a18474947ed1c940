// Stand-in for the game: Forge's factory making an entity renderer for a renderer manager.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;

public interface IRenderFactory<T extends Entity> {
    EntityRenderer<? super T> createRenderFor(EntityRendererManager manager);
}

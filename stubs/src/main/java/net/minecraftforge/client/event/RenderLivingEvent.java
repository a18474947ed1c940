// Stand-in for the game: RenderLivingEvent.
package net.minecraftforge.client.event;

public class RenderLivingEvent<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    public static class Pre<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraftforge.client.event.RenderLivingEvent<T, M> {
    }
    public static class Post<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraftforge.client.event.RenderLivingEvent<T, M> {
    }
}

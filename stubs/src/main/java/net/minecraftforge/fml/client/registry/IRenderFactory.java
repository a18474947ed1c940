// Stand-in for the game: IRenderFactory.
package net.minecraftforge.fml.client.registry;

public interface IRenderFactory<T extends net.minecraft.entity.Entity> {
}

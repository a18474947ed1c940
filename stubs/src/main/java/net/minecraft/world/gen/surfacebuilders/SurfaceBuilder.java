// Stand-in for the game: SurfaceBuilder.
package net.minecraft.world.gen.surfacebuilders;

public abstract class SurfaceBuilder<C> {
}

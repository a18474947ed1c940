// Stand-in for the game: SurfaceBuilderConfig.
package net.minecraft.world.gen.surfacebuilders;

public class SurfaceBuilderConfig {
}

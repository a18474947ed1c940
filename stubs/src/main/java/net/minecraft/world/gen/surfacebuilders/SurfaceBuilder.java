// Stand-in for the game: a kind of surface (how a biome's top, filler and underwater blocks are laid).
package net.minecraft.world.gen.surfacebuilders;

public abstract class SurfaceBuilder<C> {
    /** The plain surface: top block, a few filler blocks, the underwater block below sea level. */
    public static final SurfaceBuilder<SurfaceBuilderConfig> field_215396_G = new SurfaceBuilder<SurfaceBuilderConfig>() {
    };
}

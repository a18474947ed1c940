// Stand-in for the game: a surface builder together with its blocks.
package net.minecraft.world.gen.surfacebuilders;

public class ConfiguredSurfaceBuilder<SC> {
    public final SurfaceBuilder<SC> field_215450_a;
    public final SC field_215451_b;

    public ConfiguredSurfaceBuilder(SurfaceBuilder<SC> builder, SC config) {
        this.field_215450_a = builder;
        this.field_215451_b = config;
    }
}

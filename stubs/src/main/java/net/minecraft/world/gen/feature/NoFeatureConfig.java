// Stand-in for the game: the empty configuration of a feature that needs none.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig {
    /**
     * The game holds the config's codec here, not its class.
     */
    public static final Class<NoFeatureConfig> field_236558_a_ = NoFeatureConfig.class;
    public static final NoFeatureConfig field_236559_b_ = new NoFeatureConfig();
}

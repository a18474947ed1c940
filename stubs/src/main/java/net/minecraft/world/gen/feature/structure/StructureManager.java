// Stand-in for the game: looks up structure starts in a world; the stand-in places no structures.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.settings.DimensionGeneratorSettings;

public class StructureManager {
    private final IWorldReader world;
    private final DimensionGeneratorSettings settings;

    public StructureManager(IWorldReader world, DimensionGeneratorSettings settings) {
        this.world = world;
        this.settings = settings;
    }
}

// Stand-in for the game: the saved data of a dimension, kept in memory under its folder name.
package net.minecraft.world.storage;

import java.io.File;

public class DimensionSavedDataManager {
    private final File field_215759_d;

    /**
     * The game's constructor also takes a data fixer.
     */
    public DimensionSavedDataManager(File folder) {
        this.field_215759_d = folder;
    }
}

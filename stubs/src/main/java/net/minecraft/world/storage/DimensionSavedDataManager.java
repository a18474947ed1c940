// Stand-in for the game: DimensionSavedDataManager.
package net.minecraft.world.storage;

public class DimensionSavedDataManager {
}

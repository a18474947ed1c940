// Stand-in for the game: EntityDataManager.
package net.minecraft.network.datasync;

public class EntityDataManager {
    public static class DataEntry<T> {
    }
}

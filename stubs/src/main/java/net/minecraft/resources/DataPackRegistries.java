// Stand-in for the game: DataPackRegistries.
package net.minecraft.resources;

public class DataPackRegistries {
}

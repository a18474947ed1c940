// Stand-in for the game: DataSerializers.
package net.minecraft.network.datasync;

public class DataSerializers {
}

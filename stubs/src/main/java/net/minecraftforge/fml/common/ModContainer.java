// Stand-in for the game: one loaded mod as the 1.12 loader lists it.
package net.minecraftforge.fml.common;

public interface ModContainer {
    ModMetadata getMetadata();
}

// Stand-in for the game: marks a block that is planted on a soil block (the soil decides whether
// it can sustain it).
package net.minecraftforge.common;

/**
 * Empty in this stub; Forge's IPlantable requires getPlant.
 */
public interface IPlantable {
}

// Stand-in for the game: StructureManager.
package net.minecraft.world.gen.feature.structure;

public class StructureManager {
}

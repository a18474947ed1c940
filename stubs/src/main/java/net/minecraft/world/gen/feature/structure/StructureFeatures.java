// Stand-in for the game: StructureFeatures.
package net.minecraft.world.gen.feature.structure;

public class StructureFeatures {
}

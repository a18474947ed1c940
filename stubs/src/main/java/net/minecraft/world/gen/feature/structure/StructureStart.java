// Stand-in for the game: StructureStart.
package net.minecraft.world.gen.feature.structure;

public abstract class StructureStart<C> {
}

// Stand-in for the game: Structure.
package net.minecraft.world.gen.feature.structure;

public abstract class Structure<C> {
}

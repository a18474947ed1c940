// Stand-in for the game: a kind of structure (village, outpost); the stand-in places none.
package net.minecraft.world.gen.feature.structure;

public abstract class Structure<C> {
}

// Stand-in for the game: where a structure starts in the world; the stand-in places no structures.
package net.minecraft.world.gen.feature.structure;

public abstract class StructureStart<C> {
    /** The start of no structure. */
    public static final StructureStart<Void> field_214630_a = new StructureStart<Void>() {
    };
}

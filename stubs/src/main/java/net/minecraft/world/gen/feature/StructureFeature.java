// Stand-in for the game: a configured structure a biome may hold; the stand-in generates no structures.
package net.minecraft.world.gen.feature;

public class StructureFeature<FC, S> {
    private final String name;

    public StructureFeature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

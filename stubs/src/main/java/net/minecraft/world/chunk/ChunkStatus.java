// Stand-in for the game: a step of chunk generation, known by its name.
package net.minecraft.world.chunk;

public class ChunkStatus {
    public static final ChunkStatus field_222612_h = new ChunkStatus("features");

    private final String name;

    private ChunkStatus(String name) {
        this.name = name;
    }

    public String func_222596_d() {
        return name;
    }
}

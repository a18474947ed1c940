// Stand-in for the game: the kind of terrain a world was made with (1.12).
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType();
    public static final WorldType field_77138_c = new WorldType();

    private WorldType() {
    }
}

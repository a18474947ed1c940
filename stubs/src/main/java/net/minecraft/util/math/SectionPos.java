// Stand-in for the game: the position of a 16x16x16 chunk section.
package net.minecraft.util.math;

public class SectionPos extends Vec3i {
    protected SectionPos(int x, int y, int z) {
        super(x, y, z);
    }
}

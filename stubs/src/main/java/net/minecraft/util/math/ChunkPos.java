// Stand-in for the game: the x/z coordinates of a 16x16 chunk column.
package net.minecraft.util.math;

public class ChunkPos {
    /**
     * Not final here, unlike the game's coordinates.
     */
    public int field_77276_a;
    public int field_77275_b;

    public ChunkPos(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** The chunk's first block at y 0. */
    public BlockPos func_206849_h() {
        return new BlockPos(field_77276_a << 4, 0, field_77275_b << 4);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos p && p.field_77276_a == field_77276_a && p.field_77275_b == field_77275_b;
    }

    @Override
    public int hashCode() {
        return 1664525 * field_77276_a + 1013904223 ^ 1664525 * (field_77275_b ^ -559038737) + 1013904223;
    }

    @Override
    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}

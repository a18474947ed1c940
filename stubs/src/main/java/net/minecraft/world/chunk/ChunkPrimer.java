// Stand-in for the game: a chunk while it is being generated; its sections and tile entities pass
// to the Chunk made from it.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class ChunkPrimer implements IChunk {
    private final ChunkPos pos;
    final ExtendedBlockStorage[] sections = new ExtendedBlockStorage[16];
    final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public ChunkPrimer() {
        this(null);
    }

    public ChunkPrimer(ChunkPos pos) {
        this.pos = pos;
    }

    static BlockState get(ChunkSection[] sections, BlockPos pos) {
        int y = pos.func_177956_o();
        // Out-of-range y gives plain air here, where Minecraft's primer gives void air.
        if (y < 0 || y > 255 || sections[y >> 4] == null) return Blocks.field_150350_a.func_176223_P();
        return sections[y >> 4].func_177485_a(pos.func_177958_n(), y, pos.func_177952_p());
    }

    /**
     * Returns null for y outside 0..255, for air set into an empty section and for an unchanged
     * state, where Minecraft returns void air, the given state and the old state.
     */
    static BlockState set(ExtendedBlockStorage[] sections, BlockPos pos, BlockState state) {
        int y = pos.func_177956_o();
        if (y < 0 || y > 255) return null;
        ExtendedBlockStorage s = sections[y >> 4];
        if (s == null) {
            if (state.func_177230_c() == Blocks.field_150350_a) return null;
            s = sections[y >> 4] = new ExtendedBlockStorage(y & ~15, true);
        }
        BlockState old = s.func_222629_a(pos.func_177958_n(), y, pos.func_177952_p(), state);
        return old == state ? null : old;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return get(sections, pos);
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    @Override
    public BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving) {
        return set(sections, pos, state);
    }

    @Override
    public ChunkSection[] func_76587_i() {
        return sections;
    }

    @Override
    public ChunkPos func_76632_l() {
        return pos;
    }

    @Override
    public void func_177426_a(BlockPos pos, TileEntity tile) {
        tileEntities.put(pos.func_185334_h(), tile);
    }

    /** Marks a position for relighting; light is worked out on demand here, so nothing is kept. */
    public void func_201637_h(BlockPos pos) {
    }
}

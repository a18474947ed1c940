// Stand-in for the game: a loaded 16x256x16 column of the world: block states by section, tile
// entities by position, the entities inside by section, and its biome.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class Chunk implements IChunk {
    private final World world;
    private final ChunkPos pos;
    private final ExtendedBlockStorage[] sections;
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    @SuppressWarnings("unchecked")
    private final ClassInheritanceMultiMap<Entity>[] entityLists = new ClassInheritanceMultiMap[16];
    private Biome biome;
    private boolean loaded;
    private boolean dirty;

    /** A chunk holding what was generated into primer; its tile entities join the chunk when it is added to the world. */
    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this.world = world;
        this.pos = new ChunkPos(x, z);
        // The primer's section array is shared, not copied as in the game, so later primer writes
        // show in this chunk.
        this.sections = primer.sections;
        this.tileEntities.putAll(primer.tileEntities);
        for (int i = 0; i < entityLists.length; i++) entityLists[i] = new ClassInheritanceMultiMap<>();
    }

    public World func_177412_p() {
        return world;
    }

    @Override
    public ChunkPos func_76632_l() {
        return pos;
    }

    @Override
    public ExtendedBlockStorage[] func_76587_i() {
        return sections;
    }

    public boolean func_177410_o() {
        return loaded;
    }

    /** Marks the chunk loaded or unloaded (done by its chunk provider). */
    public void func_177417_c(boolean loaded) {
        this.loaded = loaded;
    }

    public void func_76630_e() {
        dirty = true;
    }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return ChunkPrimer.get(sections, pos);
    }

    public IBlockState func_177435_g(BlockPos pos) {
        return func_180495_p(pos);
    }

    public IBlockState func_186032_a(int x, int y, int z) {
        return func_180495_p(new BlockPos(x, y, z));
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    /**
     * Sets the state. The old state is told it was replaced (a block losing its tile entity drops
     * it), the new block that it was added, and a tile entity is made for it when it has one.
     */
    @Override
    public BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = ChunkPrimer.set(sections, pos, state);
        if (old == null) return null;
        dirty = true;
        pos = pos.func_185334_h();
        if (!world.field_72995_K) {
            old.func_196947_b(world, pos, state, isMoving);
            state.func_177230_c().func_220082_b(state, world, pos, old, isMoving);
        } else if (old.func_177230_c() != state.func_177230_c()) {
            func_177425_e(pos);
        }
        if (state.func_177230_c().hasTileEntity(state)) func_177424_a(pos, CreateEntityType.IMMEDIATE);
        return old;
    }

    // ---- tile entities ----

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return func_177424_a(pos, CreateEntityType.CHECK);
    }

    /** The tile entity at pos; with IMMEDIATE one is made when the block has one and none exists. */
    public TileEntity func_177424_a(BlockPos pos, CreateEntityType type) {
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.func_145837_r()) {
            tileEntities.remove(pos);
            te = null;
        }
        // QUEUED acts as CHECK here, unlike the game, which queues the position for later
        // creation.
        if (te == null && type == CreateEntityType.IMMEDIATE) {
            BlockState state = func_180495_p(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                te = state.func_177230_c().createTileEntity(state, world);
                if (te != null) world.func_175690_a(pos, te);
            }
        }
        return te;
    }

    @Override
    public void func_177426_a(BlockPos pos, TileEntity tile) {
        BlockPos key = pos.func_185334_h();
        tile.func_226984_a_(world, key);
        tile.func_145829_t();
        TileEntity old = tileEntities.put(key, tile);
        if (old != null && old != tile) old.func_145843_s();
        dirty = true;
    }

    public void func_177425_e(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) {
            te.func_145843_s();
            dirty = true;
        }
    }

    public Map<BlockPos, TileEntity> func_177434_r() {
        return tileEntities;
    }

    // ---- entities ----

    public ClassInheritanceMultiMap<Entity>[] func_177429_s() {
        return entityLists;
    }

    static int sectionOf(double y) {
        return Math.max(0, Math.min(15, (int) Math.floor(y) >> 4));
    }

    public void func_76612_a(Entity entity) {
        // Unlike the game, this leaves the entity's chunk coordinates and its added-to-chunk flag
        // unset.
        entityLists[sectionOf(entity.func_226278_cu_())].add(entity);
    }

    public void func_76622_b(Entity entity) {
        for (ClassInheritanceMultiMap<Entity> list : entityLists) list.remove(entity);
    }

    // ---- biome and light ----

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    public Biome func_177411_a(BlockPos pos, BiomeProvider provider) {
        // One biome serves every position here, unlike the game's per-position biome storage.
        return biome != null || provider == null ? biome : provider.func_180631_a(pos);
    }

    /** Whether nothing above pos in its column stops sky light. */
    public boolean func_177444_d(BlockPos pos) {
        BlockPos.Mutable p = new BlockPos.Mutable();
        for (int y = Math.max(pos.func_177956_o() + 1, 0); y < 256; y++) {
            BlockState s = func_180495_p(p.func_181079_c(pos.func_177958_n(), y, pos.func_177952_p()));
            if (s.func_185914_p() || s.func_185904_a().func_76224_d()) return false;
        }
        return true;
    }

    public int func_177413_a(EnumSkyBlock type, BlockPos pos) {
        return world.func_175642_b(type, pos);
    }

    /** The light at pos with the sky light lowered by amount. */
    public int func_177443_a(BlockPos pos, int amount) {
        int sky = func_177413_a(EnumSkyBlock.SKY, pos) - amount;
        return Math.max(sky, func_177413_a(EnumSkyBlock.BLOCK, pos));
    }

    public enum CreateEntityType {
        IMMEDIATE, QUEUED, CHECK
    }
}

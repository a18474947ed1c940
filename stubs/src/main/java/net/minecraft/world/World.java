// Stand-in for the game: a world. Blocks and tile entities live in chunks made on request by the
// chunk provider; entities are kept in a list (and in their chunk's section lists) and ticked by
// the server world's tick. Sounds, particles and level events are recorded, not played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.lighting.WorldLightManager;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public abstract class World implements IWorldReader {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));

    public Random field_73012_v = new Random();
    public boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<PlayerEntity> field_73010_i = new ArrayList<>();
    public WorldProvider field_73011_w;
    protected WorldInfo field_72986_A;
    protected DimensionType field_234921_x_;
    protected RegistryKey<World> field_234920_i_;
    protected BiomeManager field_226689_w_;
    protected WorldBorder field_175728_M = new WorldBorder();
    protected Thread field_217407_c = Thread.currentThread();

    protected final Map<Integer, Entity> entitiesById = new HashMap<>();
    private final Map<Entity, Chunk> entityChunks = new IdentityHashMap<>();
    private final List<TileEntity> tileEntities = new ArrayList<>();
    private final WorldLightManager lightManager = new WorldLightManager();
    private final List<Recorded> recorded = new ArrayList<>();

    /** Something the world was asked to play or show: a sound, a particle or a level event. */
    public record Recorded(String kind, Object what, double x, double y, double z, int data) {
    }

    protected World(boolean isRemote, WorldInfo info, RegistryKey<World> key, DimensionType type) {
        this.field_72995_K = isRemote;
        this.field_72986_A = info;
        this.field_234920_i_ = key;
        this.field_234921_x_ = type;
        this.field_73011_w = new WorldProvider(this);
    }

    // ---- chunks ----

    public abstract AbstractChunkProvider func_72863_F();

    /** The biome source of this world, or null when the world makes no terrain. */
    public BiomeProvider getBiomeProvider() {
        return null;
    }

    public Chunk func_212866_a_(int chunkX, int chunkZ) {
        return func_72863_F().func_186025_d(chunkX, chunkZ);
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public boolean func_175697_a(BlockPos center, int radius) {
        for (int x = (center.func_177958_n() - radius) >> 4; x <= (center.func_177958_n() + radius) >> 4; x++) {
            for (int z = (center.func_177952_p() - radius) >> 4; z <= (center.func_177952_p() + radius) >> 4; z++) {
                if (func_72863_F().func_186026_b(x, z) == null) return false;
            }
        }
        return true;
    }

    private static boolean outsideHeight(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() > 255;
    }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Above or below the build height this stub gives plain air, while the game gives void air
        // there.
        return outsideHeight(pos) ? Blocks.field_150350_a.func_176223_P() : func_175726_f(pos).func_180495_p(pos);
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * Sets a block (the chunk tells the old and new blocks, see Chunk.func_177436_a). Flags: 1
     * tells the neighbours, 2 sends the change to clients, 16 skips the neighbours' shape updates,
     * 32 keeps blocks broken by shape updates from dropping.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        return func_241211_a_(pos, state, flags, 512);
    }

    /** 1.12: the same with a 1.12 state. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        return func_180501_a(pos, (BlockState) state, flags);
    }

    public boolean func_241211_a_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (outsideHeight(pos)) return false;
        pos = pos.func_185334_h();
        BlockState old = func_175726_f(pos).func_177436_a(pos, state, false);
        if (old == null) return false;
        // Flag 2 does nothing in this stub, so no change goes out to clients and no comparator
        // output is updated, while the game does both after a change.
        if ((flags & 1) != 0) func_195593_d(pos, state.func_177230_c());
        if ((flags & 16) == 0 && recursionLeft > 0) {
            state.func_241482_a_(this, pos, flags & ~1, recursionLeft - 1);
        }
        return true;
    }


    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void func_195593_d(BlockPos pos, Block changed) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.func_177972_a(d);
            BlockState ns = func_180495_p(np);
            ns.func_177230_c().func_220069_a(ns, this, np, changed, pos, false);
        }
    }

    // ---- tile entities ----

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return outsideHeight(pos) ? null : func_175726_f(pos).func_177424_a(pos, Chunk.CreateEntityType.IMMEDIATE);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (outsideHeight(pos) || tile == null) return;
        func_175726_f(pos).func_177426_a(pos, tile);
        if (!tileEntities.contains(tile)) tileEntities.add(tile);
    }

    public void func_175713_t(BlockPos pos) {
        if (outsideHeight(pos)) return;
        Chunk chunk = func_175726_f(pos);
        TileEntity te = chunk.func_177424_a(pos, Chunk.CreateEntityType.CHECK);
        chunk.func_177425_e(pos);
        tileEntities.remove(te);
    }

    /** 1.12: marks the chunk holding a tile entity as changed. */
    public void func_175646_b(BlockPos pos, TileEntity tile) {
        if (!outsideHeight(pos)) func_175726_f(pos).func_76630_e();
    }

    // ---- entities ----

    /** Adds an entity unless a listener of EntityJoinWorldEvent cancels it. */
    public boolean func_217376_c(Entity entity) {
        if (entity == null || field_72996_f.contains(entity)) return false;
        EntityJoinWorldEvent event = new EntityJoinWorldEvent(entity, this);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return false;
        field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        if (entity instanceof PlayerEntity p) field_73010_i.add(p);
        placeInChunk(entity);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        return func_217376_c(entity);
    }

    /** Forgets an entity (it has been removed). */
    public void func_72847_b(Entity entity) {
        field_72996_f.remove(entity);
        entitiesById.remove(entity.func_145782_y());
        field_73010_i.remove(entity);
        Chunk c = entityChunks.remove(entity);
        if (c != null) c.func_76622_b(entity);
    }

    /** Puts the entity in the section list of the chunk it stands in. */
    private void placeInChunk(Entity entity) {
        Chunk c = func_212866_a_(MathHelper.func_76128_c(entity.func_226277_ct_()) >> 4, MathHelper.func_76128_c(entity.func_226281_cx_()) >> 4);
        Chunk old = entityChunks.put(entity, c);
        if (old != null) old.func_76622_b(entity);
        c.func_76612_a(entity);
    }

    public Entity func_73045_a(int id) {
        return entitiesById.get(id);
    }

    public PlayerEntity func_217371_b(UUID uuid) {
        for (PlayerEntity p : field_73010_i) {
            if (p.func_110124_au().equals(uuid)) return p;
        }
        return null;
    }

    public PlayerEntity func_152378_a(UUID uuid) {
        return func_217371_b(uuid);
    }

    public List<PlayerEntity> func_217369_A() {
        return field_73010_i;
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }



    /** The entities other than except whose boxes meet box. */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> out = func_175647_a(Entity.class, box, filter);
        out.remove(except);
        return out;
    }

    /** The collision boxes of the blocks that meet box. */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        // Only block boxes are gathered in this stub, while the game's version also adds the world
        // border and, for a given entity, the collision boxes of nearby entities such as boats.
        List<AxisAlignedBB> out = new ArrayList<>();
        BlockPos.Mutable p = new BlockPos.Mutable();
        for (int x = MathHelper.func_76128_c(box.field_72340_a) - 1; x < MathHelper.func_76143_f(box.field_72336_d) + 1; x++) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b) - 1; y < MathHelper.func_76143_f(box.field_72337_e) + 1; y++) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c) - 1; z < MathHelper.func_76143_f(box.field_72334_f) + 1; z++) {
                    p.func_181079_c(x, y, z);
                    if (outsideHeight(p)) continue;
                    func_180495_p(p).func_185908_a(this, p.func_185334_h(), box, out, entity, false);
                }
            }
        }
        return out;
    }

    /** What the client does with an entity status byte: the entity handles it. */
    public void func_72960_a(Entity entity, byte status) {
        entity.func_70103_a(status);
    }

    // ---- ticking ----

    /** Ticks every entity (removing the dead ones) and every tickable tile entity. */
    protected void tickEntities() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) {
                e.func_70071_h_();
            }
            if (e.field_70128_L) {
                func_72847_b(e);
            } else {
                placeInChunk(e);
            }
        }
        for (TileEntity te : new ArrayList<>(tileEntities)) {
            if (te.func_145837_r()) {
                tileEntities.remove(te);
            } else if (te instanceof ITickableTileEntity t) {
                t.func_73660_a();
            }
        }
    }

    // ---- time, weather, light, biome ----

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public GameRules func_82736_K() {
        return field_72986_A.func_82574_x();
    }

    public long func_82737_E() {
        return field_72986_A.func_82573_f();
    }

    public long func_72820_D() {
        return field_72986_A.func_76073_f();
    }

    public void func_72877_b(long time) {
        field_72986_A.func_76068_b(time);
    }

    /** The sun's angle as a fraction of a full turn: 0 at noon, 0.5 at midnight. */
    public float func_72826_c(float partialTicks) {
        // The angle here grows evenly with the time, while the game eases it with a cosine term,
        // so the two agree at noon and midnight but differ between them.
        double d = ((func_72820_D() % 24000L) + partialTicks) / 24000.0 - 0.25;
        return (float) (d - Math.floor(d));
    }

    public float func_242415_f(float partialTicks) {
        return func_72826_c(partialTicks) * (float) (Math.PI * 2);
    }

    /**
     * How much the sky light is lowered by night and bad weather: 0 while the sun is up, rising
     * to 11 as it sinks 30 degrees below the horizon.
     */
    public int func_175657_ab() {
        float daylight = MathHelper.func_76131_a(MathHelper.func_76134_b(func_242415_f(1.0F)) * 2.0F + 1.0F, 0.0F, 1.0F);
        // Rain and thunder each cut daylight by a fixed 0.7 here as soon as they are on, while the
        // game scales daylight by their strength, which fades in and out.
        if (func_72896_J()) daylight *= 0.7F;
        if (func_72911_I()) daylight *= 0.7F;
        return Math.round((1.0F - daylight) * 11.0F);
    }

    public boolean func_72935_r() {
        return !field_234921_x_.func_218272_d() ? false : func_175657_ab() < 4;
    }

    public boolean func_72896_J() {
        return field_72986_A.func_76059_o();
    }

    public boolean func_72911_I() {
        return field_72986_A.func_76061_m();
    }

    public boolean func_175727_C(BlockPos pos) {
        // This stub checks only rain and an open sky, while the game also checks the precipitation
        // height and the biome, so snowy or dry biomes give no rain there.
        return func_72896_J() && func_175726_f(pos).func_177444_d(pos);
    }

    public int func_181545_F() {
        return 63;
    }

    public WorldType func_175624_G() {
        // The world type is fixed in this stub, whatever the world info holds, while the game
        // reads it from the world info.
        return WorldType.field_77137_b;
    }

    public Difficulty func_175659_aa() {
        return field_72986_A.func_176130_y();
    }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        // The difficulty here depends only on the world difficulty and the day time, while the
        // game also counts how long players have stayed in the chunk and the moon phase.
        return new DifficultyInstance(func_175659_aa(), func_72820_D());
    }

    /** Sky light: 15 where nothing above stops it (in a world with a sky). Block light: the
     * brightest light-giving block in reach, less one per block of distance. */
    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        if (outsideHeight(pos)) return type.field_77198_c;
        if (type == EnumSkyBlock.SKY) {
            // Sky light is all or nothing in this stub, while in the game it also spreads sideways
            // under overhangs and into caves, losing one level per block, and blocks such as water
            // dim it.
            return field_234921_x_.func_218272_d() && func_175726_f(pos).func_177444_d(pos) ? 15 : 0;
        }
        int best = func_180495_p(pos).getLightValue(this, pos);
        BlockPos.Mutable p = new BlockPos.Mutable();
        for (int dx = -14; dx <= 14; dx++) {
            for (int dy = -14 + Math.abs(dx); dy <= 14 - Math.abs(dx); dy++) {
                int rest = 14 - Math.abs(dx) - Math.abs(dy);
                for (int dz = -rest; dz <= rest; dz++) {
                    int dist = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    // Light here reaches pos through any blocks, solid ones included, because only
                    // the distance is counted, while in the game opaque blocks stop block light
                    // and other blocks can lower it.
                    if (15 - dist <= best) continue;
                    p.func_181079_c(pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz);
                    if (outsideHeight(p) || func_72863_F().func_186026_b(p.func_177958_n() >> 4, p.func_177952_p() >> 4) == null) continue;
                    best = Math.max(best, func_180495_p(p).getLightValue(this, p) - dist);
                }
            }
        }
        return best;
    }

    public int func_226658_a_(LightType type, BlockPos pos) {
        return func_175642_b(type == LightType.SKY ? EnumSkyBlock.SKY : EnumSkyBlock.BLOCK, pos);
    }

    /** The light at pos, with the sky light lowered for the time of day. */
    public int func_201696_r(BlockPos pos) {
        return Math.max(func_175642_b(EnumSkyBlock.SKY, pos) - func_175657_ab(), func_175642_b(EnumSkyBlock.BLOCK, pos));
    }

    public WorldLightManager func_225524_e_() {
        return lightManager;
    }

    public Biome func_180494_b(BlockPos pos) {
        return func_175726_f(pos).func_177411_a(pos, getBiomeProvider());
    }

    public Biome func_226691_t_(BlockPos pos) {
        return func_180494_b(pos);
    }

    public DimensionType func_230315_m_() {
        return field_234921_x_;
    }

    public RegistryKey<World> func_234923_W_() {
        return field_234920_i_;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    // ---- sounds, particles, events (recorded) ----

    public List<Recorded> getRecorded() {
        return recorded;
    }

    /** Plays a sound unless a listener of PlaySoundAtEntityEvent cancels it or clears its sound. */
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(player, sound, category, volume, pitch);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getSound() == null) return;
        recorded.add(new Recorded("sound", event.getSound(), x, y, z, 0));
    }

    /** The 1.12 form; every 1.12 player is a 1.16 one. */
    public void func_184148_a(net.minecraft.entity.player.EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a((PlayerEntity) player, x, y, z, sound, category, volume, pitch);
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
    }

    public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {
        recorded.add(new Recorded("event", type, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), data));
    }

    public void func_217379_c(int type, BlockPos pos, int data) {
        func_217378_a(null, type, pos, data);
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
        func_217378_a(null, type, pos, data);
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        recorded.add(new Recorded("particle", type, x, y, z, 0));
    }

    public void func_195594_a(net.minecraft.particles.IParticleData data, double x, double y, double z, double dx, double dy, double dz) {
        recorded.add(new Recorded("particle", data, x, y, z, 0));
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
        recorded.add(new Recorded("break_progress", breakerId, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), progress));
    }
}

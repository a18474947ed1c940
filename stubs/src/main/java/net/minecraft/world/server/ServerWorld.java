// Stand-in for the game: a server world. Its tick advances time, runs due scheduled block ticks,
// gives random ticks in every loaded chunk (randomTickSpeed blocks per 16x16x16 section), ticks
// entities and tile entities. Block ticks make no new chunks: beyond the loaded ones they see air.
// Terrain comes from an overworld chunk generator over the given biomes.
package net.minecraft.world.server;

import java.io.File;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameRules;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldInfo;

public class ServerWorld extends WorldServer implements ISeedReader {
    private final MinecraftServer server;
    private final BiomeProvider biomeProvider;
    private final ServerChunkProvider chunkProvider;
    private StructureManager structureManager;
    protected ServerTickList<Block> field_205787_L = new ServerTickList<>(this);
    protected Map<Integer, Entity> field_217498_x = entitiesById;

    /** A world on its own: no server, seed 0, overworld terrain without biomes. */
    public ServerWorld() {
        this(null, new WorldInfo(0L), World.field_234918_g_, DimensionType.field_236004_h_, null, new File("data"));
    }

    /** A world of the server whose saved data is kept in the data folder. */
    public ServerWorld(MinecraftServer server, WorldInfo info, RegistryKey<World> key, DimensionType type, BiomeProvider biomes, File dataFolder) {
        super(info, key, type);
        this.server = server;
        this.biomeProvider = biomes;
        this.chunkProvider = new ServerChunkProvider(this, new ChunkGeneratorOverworld(this, biomes), new DimensionSavedDataManager(dataFolder));
    }

    @Override
    public ServerChunkProvider func_72863_F() {
        return chunkProvider;
    }

    @Override
    public BiomeProvider getBiomeProvider() {
        return biomeProvider;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    public DimensionSavedDataManager func_217481_x() {
        return chunkProvider.func_217199_h();
    }

    public ServerTickList<Block> func_205220_G_() {
        return field_205787_L;
    }

    public StructureManager func_241112_a_() {
        if (structureManager == null) structureManager = new StructureManager(this, null);
        return structureManager;
    }

    public BlockPos func_241135_u_() {
        return field_72986_A.getSpawn();
    }

    public boolean func_242417_l(Entity entity) {
        return func_217376_c(entity);
    }

    /** One game tick of this world. */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1);
        if (func_82736_K().func_223586_b(GameRules.field_223607_j)) func_72877_b(func_72820_D() + 1);
        chunkProvider.setLoadingAllowed(false);
        try {
            field_205787_L.tick((pos, block) -> {
                BlockState state = func_180495_p(pos);
                if (state.func_177230_c() == block) block.func_225534_a_(state, this, pos, field_73012_v);
            });
            randomTicks();
        } finally {
            chunkProvider.setLoadingAllowed(true);
        }
        tickEntities();
    }

    private void randomTicks() {
        int speed = func_82736_K().func_223592_c(GameRules.field_223610_m);
        if (speed <= 0) return;
        Random rand = field_73012_v;
        for (Chunk chunk : chunkProvider.func_189548_a().toArray(new Chunk[0])) {
            int bx = chunk.func_76632_l().field_77276_a << 4, bz = chunk.func_76632_l().field_77275_b << 4;
            for (ChunkSection section : chunk.func_76587_i()) {
                if (section == null) continue;
                for (int i = 0; i < speed; i++) {
                    // Three nextInt calls pick the spot, not the game's single shifted value.
                    BlockPos pos = new BlockPos(bx + rand.nextInt(16), section.func_222632_g() + rand.nextInt(16), bz + rand.nextInt(16));
                    BlockState state = func_180495_p(pos);
                    // Only block states tick; the game also random-ticks fluid states.
                    if (state.func_204519_t()) state.func_177230_c().func_225542_b_(state, this, pos, rand);
                }
            }
        }
    }
}

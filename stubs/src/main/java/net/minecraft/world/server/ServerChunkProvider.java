// Stand-in for the game: the chunks of a server world (1.16 name).
package net.minecraft.world.server;

import java.util.concurrent.Executor;
import java.util.function.Supplier;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerChunkProvider extends ChunkProviderServer {
    private final DimensionSavedDataManager savedData;

    public ServerChunkProvider(ServerWorld world, ChunkGenerator generator, DimensionSavedDataManager savedData) {
        super(world, generator);
        this.savedData = savedData;
    }

    /** The game's constructor; save format, data fixer, templates and status listener are not used here. */
    public ServerChunkProvider(ServerWorld world, Object saveFormat, Object dataFixer, Object templates, Executor executor,
            ChunkGenerator generator, int viewDistance, boolean sync, Object statusListener, Supplier<DimensionSavedDataManager> savedData) {
        this(world, generator, savedData == null ? null : savedData.get());
    }

    public ChunkGenerator func_201711_g() {
        return (ChunkGenerator) field_186029_c;
    }

    public DimensionSavedDataManager func_217199_h() {
        return savedData;
    }

    /** Marks a block to send to players; nothing is sent here. */
    public void func_217217_a(BlockPos pos) {
    }
}

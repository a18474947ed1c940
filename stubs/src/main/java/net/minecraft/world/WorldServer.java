// Stand-in for the game: a server world (1.12 name). ServerWorld is the one a server makes; a
// WorldServer made on its own has overworld terrain without biomes.
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    private final ChunkProviderServer chunkProvider;
    private final EntityTracker entityTracker = new EntityTracker();

    public WorldServer() {
        super(false, new WorldInfo(0L), World.field_234918_g_, DimensionType.field_236004_h_);
        this.chunkProvider = new ChunkProviderServer(this, new ChunkGeneratorOverworld(this, null));
    }

    /** For ServerWorld, which brings its own chunk provider. */
    protected WorldServer(WorldInfo info, RegistryKey<World> key, DimensionType type) {
        super(false, info, key, type);
        this.chunkProvider = null;
    }

    public EntityTracker func_73039_n() {
        return entityTracker;
    }

    @Override
    public ChunkProviderServer func_72863_F() {
        return chunkProvider;
    }
}

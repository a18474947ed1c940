// Stand-in for the game: the client's copy of a world (isRemote); its chunks start empty.
package net.minecraft.client.world;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientChunkProvider;
import net.minecraft.entity.Entity;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class ClientWorld extends World {
    private final ClientChunkProvider chunkProvider = new ClientChunkProvider(this);
    /** The world's entities by id, under the client world's own field name. */
    private final Map<Integer, Entity> field_217429_b = entitiesById;

    /** An overworld client world with seed 0. */
    public ClientWorld() {
        super(true, new WorldInfo(0L), World.field_234918_g_, DimensionType.field_236004_h_);
    }

    @Override
    public ClientChunkProvider func_72863_F() {
        return chunkProvider;
    }
}

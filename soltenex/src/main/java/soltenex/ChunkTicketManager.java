/*
 * Keeps static registries of chunk tickets, per-chunk block buffers and tracked entities, all
 * shared across worlds until clearAll empties them. A ChunkTicket's flags are recomputed by
 * updateTicket only while needsRefresh is set, and tick() sets it on every ticket each 1202 ticks.
 * tick() also steps every EntityTracker once when pendingEntityUpdate is raised. A tracker whose
 * entity crosses a chunk border probes a strip of unloaded chunks ahead and may run a feature or
 * lake generator chosen by biome. ChunkStorage buffers BlockSnapshots per chunk key through
 * setBlock, and applyBlocks later replays them into a WorldContext.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public final class ChunkTicketManager {
   /**
    * Lookups compare world and chunk coordinates, so a chunk has one ticket per world as long as
    * tickets are added through addChunkTicket.
    */
   public static final List<ChunkTicket> chunkTickets = new ArrayList<>();
   public static final List<EntityTracker> entityTrackers = new ArrayList<>();
   /**
    * tick() consumes this flag: it runs every tracker once, then clears it, so one request drives
    * one pass.
    */
   public static boolean pendingEntityUpdate = false;

   public static void clearAll() {
      chunkTickets.clear();
      ChunkStorage.storages.clear();
      // Cleared together with storages so getStorage cannot return a storage that is no longer in
      // the list.
      ChunkStorage.lastAccessed = null;
      entityTrackers.clear();
   }

   /**
    * Null entities and null UUIDs are ignored. An already tracked UUID only gets the new instance
    * swapped in; its tracker keeps the world and chunk coordinates from its first registration.
    */
   public static void trackEntity(Entity entity) {
      if (entity == null) return;
      UUID id = entity.func_110124_au();
      if (id == null) return;

      List<EntityTracker> trackers = entityTrackers;
      for (int i = trackers.size() - 1; i >= 0; --i) {
         EntityTracker tracker = trackers.get(i);
         if (id.equals(tracker.entity.func_110124_au())) {
            tracker.entity = entity;
            return;
         }
      }
      trackers.add(new EntityTracker(entity));
   }

   /**
    * Appends the ticket for the chunk holding (blockX, blockZ) to result, whether found or new,
    * and returns true only when it created one. For example, blockX -1 gives chunkX -1, because >>
    * floors.
    */
   public static boolean addChunkTicket(World world, int blockX, int blockZ, List<ChunkTicket> result) {
      int chunkX = blockX >> 4;
      int chunkZ = blockZ >> 4;

      List<ChunkTicket> tickets = chunkTickets;
      for (int i = tickets.size() - 1; i >= 0; --i) {
         ChunkTicket ticket = tickets.get(i);
         if (EntityHelper.isSameWorld(ticket.world, world) && ticket.chunkX == chunkX && ticket.chunkZ == chunkZ) {
            result.add(ticket);
            return false;
         }
      }

      ChunkTicket ticket = new ChunkTicket(world, blockX, blockZ);
      tickets.add(ticket);
      result.add(ticket);
      return true;
   }

   /**
    * Runs at most once per refresh cycle: needsRefresh is cleared at the end, so the next
    * evaluation waits for tick() to set it again.
    */
   public static void updateTicket(ChunkTicket ticket) {
      if (!ticket.needsRefresh) return;
      int baseX = ticket.minX;
      int baseZ = ticket.minZ;
      WorldContext blockCache = ticket.blockCache;
      World world = ticket.world;
      BlockPos.MutableBlockPos mutable = RandomHolder.mPos;

      blockCache.setActive(false);

      // One random column of the chunk, at y 0, is sampled, and the same position is reused for
      // biomeValid below, so both flags rest on this single sample.
      mutable.func_181079_c(baseX + RandomHolder.rand.nextInt(16), 0, baseZ + RandomHolder.rand.nextInt(16));
      ticket.structureInChunk = EntityHelper.isStructureAt(blockCache, mutable);

      // The checks short-circuit: the player scan and then the block scan run only while nothing
      // has been found yet.
      if (!ticket.structureInChunk) {
         // Centred on the middle of the chunk (base + 8), with 32.0 as the distance argument.
         ticket.structureInChunk = EntityHelper.hasPlayerWithSpecialItem(
            blockCache, world,
            baseX + 8, baseZ + 8,
            32.0D
         );
      }

      if (!ticket.structureInChunk) {
         ticket.structureInChunk = EntityHelper.hasSpecialBlockInChunk(world, blockCache, baseX, baseZ);
      }

      // Axis-aligned box of 96 by 96 blocks around the chunk centre, at heights 0 to 256; for minX
      // 32 it spans x from -8 to 88.
      int range = 48;
      AxisAlignedBB sphere = new AxisAlignedBB(
         baseX + 8 - range, 0.0D, baseZ + 8 - range,
         baseX + 8 + range, 256.0D, baseZ + 8 + range
      );

      // Only a null result from the query makes mobNearby false.
      ticket.mobNearby = EntityHelper.getEntitiesOfClasses(
         blockCache, EntityHelper.entityClasses, world, sphere
      ) != null;

      ticket.biomeValid = EntityHelper.hasBlockAt(blockCache, mutable);
      ticket.needsRefresh = false;
   }

   public static void tick() {
      if (ModConfig.activeWorld == null) return;

      // periodically mark every ticket for re-evaluation
      if (ModConfig.tickCounter % 1202 == 0) {
         // Counter values 0, 1202, 2404 and so on trigger this. Each cache's refresh() runs
         // alongside, so every ticket is re-evaluated at its next updateTicket call.
         List<ChunkTicket> tickets = chunkTickets;
         for (int i = tickets.size() - 1; i >= 0; --i) {
            ChunkTicket ticket = tickets.get(i);
            ticket.needsRefresh = true;
            ticket.blockCache.refresh();
         }
      }

      if (pendingEntityUpdate) {
         List<EntityTracker> trackers = entityTrackers;
         for (int i = trackers.size() - 1; i >= 0; --i) {
            trackers.get(i).updateChunks();
         }
         pendingEntityUpdate = false;
      }
   }


   /**
    * Per-chunk buffer of pending block writes, indexed [localX][y - baseY][localZ]. getStorage
    * adds at most one storage per key.
    */
   public static class ChunkStorage {
      public static final List<ChunkStorage> storages = new ArrayList<>();
      /**
       * One-entry cache for getStorage; it is also set to null after a lookup that found nothing.
       */
      public static ChunkStorage lastAccessed;

      /**
       * worldX holds the dimension id, not a coordinate.
       */
      public int worldX, chunkX, chunkZ;
      public long key;
      public BlockSnapshot[][][] blocks;
      /**
       * getStorage overwrites this with EntityHelper.getChunkKey's result when it creates a
       * storage.
       */
      public int minimumHeight = Integer.MAX_VALUE;
      /**
       * Inverted sense: true means nothing is pending. setBlock clears it, and applyBlocks only
       * runs while it is false.
       */
      public boolean dirty = true;
      public int baseY = 0;
      public int sectionHeight = 256;

      public ChunkStorage(World world, BlockPos pos) {
         this(world, pos.func_177958_n(), pos.func_177952_p());
      }

      public ChunkStorage(World world, int blockX, int blockZ) {
         this(world, EntityHelper.getDimensionId(world), blockX, blockZ);
      }

      /**
       * The dimension id and chunk coordinates form the key through computeKey, and the block
       * array is allocated at once.
       */
      public ChunkStorage(World world, int dimensionId, int blockX, int blockZ) {
         this.worldX = dimensionId;
         this.chunkX = blockX >> 4;
         this.chunkZ = blockZ >> 4;
         this.key = EntityHelper.computeKey(dimensionId, this.chunkX, this.chunkZ);

         this.baseY = EntityHelper.getZero();
         // Rows span from getZero() up to getMaxBuildHeight(); values 0 and 256 give 256 rows.
         this.sectionHeight = EntityHelper.getMaxBuildHeight() - EntityHelper.getZero();

         createBlockArray();
      }

      public boolean matchesKey(long key) {
         return this.key == key;
      }

      /**
       * Called after each storage creation and setBlock write, and after each replay.
       */
      public static void invalidateCache() {
         NbtHelper.resetCache();
      }

      public BlockSnapshot[][][] createBlockArray() {
         return this.blocks = new BlockSnapshot[16][sectionHeight][16];
      }

      public void clearBlocks() {
         this.blocks = null;
      }

      /**
       * Skips when the cache is empty or nothing is pending. Setting dirty first makes a repeat
       * call a no-op until setBlock marks new data. cache.updating brackets the writes.
       */
      public void applyBlocks(World world, WorldContext cache) {
         if (cache.isEmpty() || dirty) return;
         cache.updating = true;
         dirty = true;

         if (this.blocks != null) {
            BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos(0, 0, 0);

            // Nulls and EMPTY markers are skipped, so cleared positions write nothing. Each
            // snapshot carries its own world coordinates, so array indices are never converted
            // back.
            for (int x = this.blocks.length - 1; x >= 0; --x) {
               for (int y = this.blocks[x].length - 1; y >= 0; --y) {
                  for (int z = this.blocks[x][y].length - 1; z >= 0; --z) {
                     BlockSnapshot snap = this.blocks[x][y][z];
                     if (snap != null && snap != BlockSnapshot.EMPTY) {
                        mutable.func_181079_c(snap.x, snap.y, snap.z);
                        cache.setBlockState(mutable, snap.state, 0);
                        if (snap.tileEntity != null) {
                           cache.setTileEntity(mutable, snap.tileEntity);
                        }
                     }
                  }
               }
            }

            cache.flush();
            cache.updating = false;
            // Releases the array after replay; the next setBlock allocates a new one.
            clearBlocks();
            invalidateCache();
         }
      }

      public static void loadAround(World world, BlockPos center) {
         loadAround(world, center.func_177958_n(), center.func_177952_p(), 0);
      }

      public static void loadAround(World world, BlockPos center, int radius) {
         loadAround(world, center.func_177958_n(), center.func_177952_p(), radius);
      }

      /**
       * Creates storages for every chunk overlapped by the square blockX±radius, blockZ±radius.
       * For example, blockX 20 with radius 20 covers blocks 0..40, which is chunks 0..2 along x.
       * Radius 0 covers only the containing chunk.
       */
      public static void loadAround(World world, int blockX, int blockZ, int radius) {
         int minCX = (blockX - radius) >> 4;
         int maxCX = (blockX + radius) >> 4;
         int minCZ = (blockZ - radius) >> 4;
         int maxCZ = (blockZ + radius) >> 4;

         for (int cx = minCX; cx <= maxCX; cx++) {
            for (int cz = minCZ; cz <= maxCZ; cz++) {
               // cx << 4 passes the chunk's lowest block coordinate, which getStorage shifts back
               // to cx.
               getStorage(world, cx << 4, cz << 4, true);
            }
         }
      }

      public static ChunkStorage getStorage(World world, BlockPos pos) {
         return getStorage(world, pos.func_177958_n(), pos.func_177952_p());
      }

      public static ChunkStorage getStorage(World world, int blockX, int blockZ) {
         return getStorage(world, blockX, blockZ, false);
      }

      public static ChunkStorage getStorage(World world, int blockX, int blockZ, boolean create) {
         return getStorage(world, EntityHelper.getDimensionId(world), blockX, blockZ, create);
      }

      /**
       * Checks lastAccessed first, then scans the list newest first. With create, a missing
       * storage is made and appended, and the NBT cache is reset even when the storage already
       * existed. lastAccessed then takes the result, null included.
       */
      public static ChunkStorage getStorage(World world, int dimensionId, int blockX, int blockZ, boolean create) {
         ChunkStorage result = null;
         int chunkX = blockX >> 4;
         int chunkZ = blockZ >> 4;
         long key = EntityHelper.computeKey(dimensionId, chunkX, chunkZ);

         // A hit here returns before the create branch, so invalidateCache is not called even when
         // create is true.
         if (lastAccessed != null && lastAccessed.matchesKey(key)) {
            return lastAccessed;
         }

         List<ChunkStorage> list = storages;
         for (int i = list.size() - 1; i >= 0; --i) {
            ChunkStorage s = list.get(i);
            if (s.matchesKey(key)) {
               result = s;
               break;
            }
         }

         if (create) {
            if (result == null) {
               result = new ChunkStorage(world, dimensionId, blockX, blockZ);
               list.add(result);
               result.minimumHeight = EntityHelper.getChunkKey(chunkX, chunkZ);
            }
            invalidateCache();
         }

         lastAccessed = result;
         return result;
      }

      public static void setBlock(World world, BlockPos pos, IBlockState state) {
         setBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state);
      }

      public static void setBlock(World world, BlockPos pos, IBlockState state, TileEntity te) {
         setBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state, te);
      }

      public static void setBlock(World world, int blockX, int blockY, int blockZ, IBlockState state) {
         setBlock(world, blockX, blockY, blockZ, state, null);
      }

      /**
       * Never creates a storage: writes into a chunk with no storage are dropped, as are heights
       * outside baseY..baseY+sectionHeight-1. With baseY 0 and height 256, y 256 is ignored.
       */
      public static void setBlock(World world, int blockX, int blockY, int blockZ, IBlockState state, TileEntity te) {
         ChunkStorage storage = getStorage(world, blockX, blockZ);
         if (storage == null) return;

         int localY = blockY - storage.baseY;
         if (localY < 0 || localY >= storage.sectionHeight) return;

         BlockSnapshot[][][] blocks = storage.blocks;
         if (blocks == null) blocks = storage.createBlockArray();

         invalidateCache();
         // Marks pending data for the next applyBlocks.
         storage.dirty = false;

         // & 15 also gives the right local index for negative coordinates: -1 & 15 is 15.
         int lx = blockX & 15;
         int lz = blockZ & 15;

         // a cleared position stays cleared
         if (blocks[lx][localY][lz] != null) {
            // The existing snapshot is updated in place and keeps its stored coordinates.
            if (blocks[lx][localY][lz] != BlockSnapshot.EMPTY) {
               blocks[lx][localY][lz].update(state, te);
            }
         } else {
            blocks[lx][localY][lz] = new BlockSnapshot(state, blockX, blockY, blockZ, te);
         }
      }

      public static IBlockState getBlockState(World world, BlockPos pos) {
         return getBlockState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
      }

      /**
       * Returns null when nothing is buffered or the position was cleared, unlike the storage
       * overload below, which returns a default state.
       */
      public static IBlockState getBlockState(World world, int blockX, int blockY, int blockZ) {
         ChunkStorage storage = getStorage(world, blockX, blockZ);
         if (storage != null && storage.blocks != null) {
            int localY = blockY - storage.baseY;
            if (localY >= 0 && localY < storage.sectionHeight) {
               BlockSnapshot snap = storage.blocks[blockX & 15][localY][blockZ & 15];
               if (snap != null && snap != BlockSnapshot.EMPTY) {
                  return snap.state;
               }
            }
         }
         return null;
      }

      /**
       * Uses the given storage without checking that the coordinates lie in its chunk; only their
       * low four bits select the column.
       */
      public static IBlockState getBlockState(ChunkStorage storage, int blockX, int blockY, int blockZ) {
         if (storage != null && storage.blocks != null) {
            int localY = blockY - storage.baseY;
            if (localY >= 0 && localY < storage.sectionHeight) {
               BlockSnapshot snap = storage.blocks[blockX & 15][localY][blockZ & 15];
               if (snap != null && snap != BlockSnapshot.EMPTY) {
                  return snap.state;
               }
            }
         }
         return Blocks.field_150350_a.func_176223_P();
      }

      public static void clearBlock(World world, BlockPos pos) {
         clearBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
      }

      /**
       * Writes the EMPTY marker, which setBlock will not overwrite and applyBlocks skips. It does
       * nothing when no array is allocated, and it changes neither dirty nor the NBT cache.
       */
      public static void clearBlock(World world, int blockX, int blockY, int blockZ) {
         ChunkStorage storage = getStorage(world, blockX, blockZ);
         if (storage != null && storage.blocks != null) {
            int localY = blockY - storage.baseY;
            if (localY >= 0 && localY < storage.sectionHeight) {
               storage.blocks[blockX & 15][localY][blockZ & 15] = BlockSnapshot.EMPTY;
            }
         }
      }


      /**
       * Each constructor and update pair derives either the state from block and meta, or block
       * and meta from the state, so the three fields stay consistent.
       */
      public static class BlockSnapshot {
         public IBlockState state;
         public Block block;
         public int metadata;
         public int x, y, z;
         public TileEntity tileEntity;

         /**
          * Shared sentinel, compared by identity throughout.
          */
         public static final BlockSnapshot EMPTY = new BlockSnapshot(Blocks.field_150350_a.func_176223_P(), 0, 0, 0, null);

         public BlockSnapshot(IBlockState blockState, int blockX, int blockY, int blockZ, TileEntity te) {
            this.state = blockState;
            this.block = blockState.func_177230_c();
            this.metadata = this.block.func_176201_c(blockState);
            this.x = blockX;
            this.y = blockY;
            this.z = blockZ;
            this.tileEntity = te;
         }

         public BlockSnapshot(Block blockType, int meta, int blockX, int blockY, int blockZ, TileEntity te) {
            this.block = blockType;
            this.metadata = meta;
            this.x = blockX;
            this.y = blockY;
            this.z = blockZ;
            this.state = blockType.func_176203_a(this.metadata);
            this.tileEntity = te;
         }

         public void update(IBlockState blockState, TileEntity te) {
            this.state = blockState;
            this.block = blockState.func_177230_c();
            this.metadata = this.block.func_176201_c(blockState);
            this.tileEntity = te;
         }

         public void update(Block blockType, int meta, TileEntity te) {
            this.block = blockType;
            this.metadata = meta;
            this.state = blockType.func_176203_a(this.metadata);
            this.tileEntity = te;
         }
      }
   }


   public static class ChunkTicket {
      public final int loadRadius = 32;
      public World world;
      public WorldContext blockCache;
      public int minX, minZ;
      public int regionX, regionZ;
      public int chunkX, chunkZ;
      public boolean structureInChunk = false;
      public boolean mobNearby = false;
      public boolean biomeValid = false;
      public boolean needsRefresh = true;

      public ChunkTicket(World world, int blockX, int blockZ) {
         this.world = world;

         // blockX / 16 is integer division and truncates toward zero, so blockX -1 gives 0 here
         // while chunkX below is -1.
         this.regionX = MathHelper.func_76141_d(blockX / 16);
         this.regionZ = MathHelper.func_76141_d(blockZ / 16);

         this.chunkX = blockX >> 4;
         this.chunkZ = blockZ >> 4;

         // Lowest block of the chunk: blockX 37 gives chunkX 2 and minX 32.
         this.minX = this.chunkX << 4;
         this.minZ = this.chunkZ << 4;

         int radius = this.loadRadius;
         // The cache box is the chunk centre ± loadRadius; with minX 32 it spans x from 8 to 72,
         // at y 1 to 255.
         this.blockCache = new WorldContext(
            world,
            minX - radius + 8, 1, minZ - radius + 8,
            minX + radius + 8, 255, minZ + radius + 8,
            0, false
         );
      }

      public Chunk getChunk() {
         return getChunk(false);
      }

      /**
       * Without force, returns null when isInActiveChunk rejects the chunk; with force, returns
       * whatever getLoadedChunk gives.
       */
      public Chunk getChunk(boolean force) {
         Chunk chunk = blockCache.getLoadedChunk(chunkX, chunkZ);
         if (!force && !EntityHelper.isInActiveChunk(chunk)) {
            return null;
         }
         return chunk;
      }
   }


   public static class EntityTracker {
      public Entity entity;
      public World world;
      public int chunkX, chunkZ;
      public BlockPos.MutableBlockPos tempPos;

      /**
       * (int) truncates toward zero, so an x of -0.5 gives block 0 and chunk 0, not -1.
       */
      public EntityTracker(Entity entity) {
         this.tempPos = new BlockPos.MutableBlockPos(0, 0, 0);
         this.entity = entity;
         this.world = EntityHelper.getEntityWorld(entity);
         int blockX = (int)entity.field_70165_t;
         int blockZ = (int)entity.field_70161_v;
         this.chunkX = blockX >> 4;
         this.chunkZ = blockZ >> 4;
      }

      public void updateChunks() {
         Entity entity = this.entity;
         // Dead entities keep their last chunk, so movement is measured from there if they are
         // stepped again.
         if (EntityHelper.isDead(entity)) return;

         int oldChunkX = this.chunkX;
         int oldChunkZ = this.chunkZ;
         int blockX = (int)entity.field_70165_t;
         int blockZ = (int)entity.field_70161_v;
         int newChunkX = blockX >> 4;
         int newChunkZ = blockZ >> 4;

         int dx = newChunkX - oldChunkX;
         int dz = newChunkZ - oldChunkZ;
         boolean moveX = dx != 0;
         boolean moveZ = dz != 0;
         if (!moveX && !moveZ) return;

         int radius = ModConfig.getLoadRadius();
         // The radius is clamped to at least 2.
         if (radius < 2) radius = 2;

         this.chunkX = newChunkX;
         this.chunkZ = newChunkZ;

         // even distance ahead of the entity in the direction it moved
         int span = radius + 20;
         // Rounds down to even: radius 5 gives 25, then 24, so half is 12. Radius 2 gives 22 and
         // half 11.
         span -= span % 2;
         int half = span / 2;

         if (moveX) {
            int step = dx < 0 ? -1 : 1;
            // Only one strip of chunks is visited, span chunks ahead, reaching half chunks to
            // both sides along the perpendicular axis.
            int edgeX = newChunkX + step * span;
            // With half 12 the strip holds 25 chunks, the centre plus 12 on each side.
            trySpawnAt(edgeX, newChunkZ);

            for (int i = 1; i <= half; i++) {
               trySpawnAt(edgeX, newChunkZ + i);
               trySpawnAt(edgeX, newChunkZ - i);
            }
         }

         // A diagonal move runs both strips.
         if (moveZ) {
            int step = dz < 0 ? -1 : 1;
            int edgeZ = newChunkZ + step * span;
            trySpawnAt(newChunkX, edgeZ);

            for (int i = 1; i <= half; i++) {
               trySpawnAt(newChunkX + i, edgeZ);
               trySpawnAt(newChunkX - i, edgeZ);
            }
         }
      }

      /**
       * Chunks that are already loaded are skipped. One random column at y 1 picks the biome,
       * which selects at most one generator.
       */
      public void trySpawnAt(int chunkX, int chunkZ) {
         World world = this.world;
         if (EntityHelper.isChunkLoaded(world, chunkX, chunkZ)) return;

         Random rand = RandomHolder.rand;
         Biome biome = null;
         BlockPos.MutableBlockPos pos = this.tempPos;
         pos.func_181079_c((chunkX << 4) + rand.nextInt(16), 1, (chunkZ << 4) + rand.nextInt(16));

         biome = EntityHelper.getBiomeAt(world, pos);
         if (BlockConstants.isSpecialBiome(biome)) {
            WorldContext cache = new WorldContext();
            cache.init(world, pos);
            FeatureGenerator.generate(world, cache, pos);

         } else if (EntityHelper.isSameBiome(BlockConstants.denseLakeBiome, biome)) {
            int mod = 2;
            // Runs when either coordinate is a multiple of mod; Java's % keeps the sign, so -2 % 2
            // is 0. Chunk (3,4) passes and (3,5) returns.
            if (chunkX % mod != 0 && chunkZ % mod != 0) return;
            WorldContext cache = new WorldContext();
            cache.init(world, pos);
            LakeGenerator.generate(world, cache, pos);

         } else if (EntityHelper.isSameBiome(BlockConstants.sparseLakeBiome, biome)) {
            int mod = 5;
            // Only grid lines every five chunks pass: (7,10) runs, (7,11) returns.
            if (chunkX % mod != 0 && chunkZ % mod != 0) return;
            WorldContext cache = new WorldContext();
            cache.init(world, pos);
            LakeGenerator.generate(world, cache, pos, 1.0F, -100);

         } else if (EntityHelper.isSameBiome(BlockConstants.smallLakeBiome, biome)) {
            int mod = 5;
            if (chunkX % mod != 0 && chunkZ % mod != 0) return;
            WorldContext cache = new WorldContext();
            cache.init(world, pos);
            LakeGenerator.generate(world, cache, pos, 0.3F);
         }
      }
   }
}

/*
 * Keeps a short-lived record of sounds played on the server, stored per world in a fixed pool of
 * slots, so other code can ask whether a sound happened near an entity or where an entity last
 * made a block sound. It also holds many static hooks that pass game events on to other mod
 * classes: chunk generation, data-pack reloads, damage, attacks, health changes and item display.
 * A periodic natural-spawn pass steps through the entity classifications one per run, sets a cap
 * that grows with how far apart players are, and tries random columns in tracked chunks. Shared
 * state includes the static sharedSound slot, the pendingSounds pools reached through
 * FakePlayerManager.tickWorldEntries, and classificationIndex, which trySpawnCycle advances before
 * spawnAmbientMobs reads it. initSounds must run before any sound is queued, and initEntityTypes
 * before spawn passes use the sample entities.
 */
package soltenex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.FlyingEntity;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.passive.fish.AbstractFishEntity;
import net.minecraft.entity.passive.fish.CodEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.resources.DataPackRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockLogic;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.SimpleRegistry;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import erx.soltenex.ItemDataRegistry;

/**
 * Apart from the per-world sound pool, every member is static. Static lookups find an instance by
 * scanning FakePlayerManager.tickWorldEntries and comparing its world field by reference with the
 * entity's world.
 */
public final class AmbientSoundManager
{
    static { ReflectionHelper.registerClass(AmbientSoundManager.class); }

    /** When set, played sounds are not recorded. */
    public static boolean suppressed = false;

    /** Distance within which recorded sounds count as nearby. */
    private static final int searchRange = 8;

    /**
     * Sounds that tryQueueSound drops, matched by reference. The field stays null until initSounds
     * runs, and the queue loop reads its length, so that call must come first.
     */
    private static SoundEvent[] ambientSounds;

    /**
     * Used as an identity key: every lookup compares it with == against a world, never with
     * equals.
     */
    public final World world;

    /**
     * Pool of 100 slots. The constructor fills all of them, so no slot is ever null. A slot is
     * free once its ticksLeft is at most zero. When every slot is busy, new sounds are dropped;
     * existing entries are never replaced early.
     */
    public final PendingSound[] pendingSounds = new PendingSound[100];

    /**
     * A single slot shared by all worlds. Each ambient sound event in onPlaySound overwrites it,
     * and getAmbientSound reads it. It is not part of any pool, so tickPending never counts it
     * down; only clearSharedSound empties it, by nulling the sound.
     */
    public static final PendingSound sharedSound = new PendingSound();

    /**
     * Returned by getSilenceEffectFor. Its overrides report a fixed duration of 1000 and an empty
     * name, and answer false to the other two queried methods.
     */
    public static EffectInstance silenceEffect = new EffectInstance(Effects.field_76439_r)
    {
        @Override
        public int func_76459_b() { return 1000; }

        public boolean func_188418_e() { return false; }

        // Returns false without running the given Runnable.
        public boolean func_76455_a(LivingEntity entity, Runnable runnable) { return false; }

        public String func_76453_d() { return toString(); }

        // The name method above returns this value as well, so both produce an empty string.
        @Override
        public String toString() { return ""; }
    };

    public static boolean hookFlag;

    /** Sample entities whose types are used for the spawn rule checks. */
    public static ZombieEntity zombieType;
    /**
     * Only the entity type taken from each sample is read, in the occasional substitute
     * placement-rule checks inside spawnAmbientMobs.
     */
    public static CowEntity cowType;
    public static CodEntity codType;

    /** Index of the classification handled by the next spawn pass. */
    private static int classificationIndex = 0;

    /**
     * Built from character codes when the class loads. A classification whose name contains this
     * text may only spawn at or below worldMidY.
     */
    private static String depthLimitedTag = RandomHolder.fromCharCodes(117, 110,
            100, 101, 114, 103, 114, 111, 117, 110, 100);
    /**
     * A classification whose name contains this text halves minPlayerDistance and never uses the
     * SPAWNER spawn reason.
     */
    private static String reducedRangeTag = RandomHolder.fromCharCodes(97, 109,
            98, 105, 101, 110, 116);

    /**
     * Inner class that holds recorded sounds.
     */
    public static final class PendingSound
    {
        static { ReflectionHelper.registerClass(PendingSound.class); }

        /** The source of the sound */
        public Entity source = null;

        /** The type of sound */
        public SoundEvent sound = null;

        /** The category of the sound */
        public SoundCategory category = null;

        /** Remaining lifetime, decremented every 20 ticks */
        public int ticksLeft = 0;

        /** The X,Y,Z coordinates of the sound */
        public int posX = 0, posY = 0, posZ = 0;

        /**
         * Private, so slots are only created inside this class: in each manager's pool and in
         * sharedSound.
         */
        private PendingSound()
        {
        }

        /**
         * Records the given sound in this slot.
         */
        public void setSound(Entity entity, SoundEvent sound, SoundCategory category, int posX, int posY, int posZ)
        {
            // The slot becomes free on the third decrement by tickPending. If tickPending runs
            // once per step of FakePlayerManager.tickCounter, that happens between 40 and 60 steps
            // after this call, depending on where in the 20-step cycle the sound was set.
            this.ticksLeft = 3;
            // The source may be null, for example for block events or sounds with no player. The
            // query methods compare it only by reference.
            this.source = entity;
            this.sound = sound;
            this.category = category;
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
        }

        /** @return true if this slot holds no active sound */
        public boolean isExpired()
        {
            // Counters keep falling on each 20-tick step after expiry, so any value of zero or
            // below counts as free.
            return this.ticksLeft <= 0;
        }
    }

    /**
     * Builds the pool for one world. The static lookups only see this instance once it sits in
     * FakePlayerManager.tickWorldEntries.
     */
    public AmbientSoundManager(World world)
    {
        this.world = world;

        // Filling every slot up front lets all the scans call isExpired without null checks.
        for (int i = pendingSounds.length - 1; i >= 0; --i)
        {
            pendingSounds[i] = new PendingSound();
        }
    }

    /**
     * Initializes the list of sounds that are never recorded.
     */
    public static void initSounds()
    {
        // Compared by identity in tryQueueSound. Calling this again replaces the array as a whole.
        ambientSounds = new SoundEvent[] {
                SoundEvents.field_187918_gr, SoundEvents.field_187919_gs,
                SoundEvents.field_187674_a, SoundEvents.field_187662_cZ, SoundEvents.field_187656_cX,
                SoundEvents.field_187659_cY, SoundEvents.field_187810_eg, SoundEvents.field_187812_eh,
                SoundEvents.field_187814_ei
        };
    }

    /**
     * Decrements the lifetime of the pending sounds every 20 ticks.
     */
    public void tickPending()
    {
        // Acts only on ticks where FakePlayerManager.tickCounter is a multiple of 20, such as 0,
        // 20 and 40. All 100 slots are decremented whether free or not, and other ticks change
        // nothing.
        if ((FakePlayerManager.tickCounter % 20) == 0) for (int ii = pendingSounds.length - 1; ii >= 0; --ii)
        {
            --pendingSounds[ii].ticksLeft;
        }
    }

    public static void clearSharedSound()
    {
        // Only the sound is nulled. getAmbientSound tests just that field, so the old position and
        // source left in the slot are ignored.
        sharedSound.sound = null;
    }

    /**
     * Returns the shared slot's sound when the entity's coordinates, truncated to ints, are closer
     * than 1.0 to the slot's position. Returns null for a null entity or an empty slot.
     */
    public static SoundEvent getAmbientSound(Entity entity)
    {
        if (entity != null)
        {
            if (sharedSound.sound != null)
            {
                if (EntityHelper.distance((int)entity.func_226277_ct_(), (int)entity.func_226278_cu_(), (int)entity.func_226281_cx_(), sharedSound.posX, sharedSound.posY, sharedSound.posZ) < 1.0D)
                {
                    return sharedSound.sound;
                }
            }
        }

        return null;
    }

    /**
     * Returns true if an active recorded sound is within range of the entity.
     */
    public static boolean isNearSound(Entity entity)
    {
        AmbientSoundManager manager;
        // Scans managers from the end of FakePlayerManager.tickWorldEntries. Managers for other
        // world objects are skipped. The entity must be non-null because its world field is read
        // at once.
        for (int i = FakePlayerManager.tickWorldEntries.size() - 1; i >= 0; --i)
        {
            manager = FakePlayerManager.tickWorldEntries.get(i);
            if (manager.world != entity.field_70170_p)
            {
                continue;
            }

            for (int j = manager.pendingSounds.length - 1; j >= 0; --j)
            {
                PendingSound ps = manager.pendingSounds[j];
                if (!ps.isExpired())
                {
                    // Needs a distance strictly below searchRange (8) by
                    // EntityHelper.getDistanceBetween. The first hit returns, so slot order does
                    // not affect the answer.
                    if (EntityHelper.getDistanceBetween(entity, ps.posX, ps.posY, ps.posZ) < searchRange)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the position of the block sound made by the entity that is closest to it,
     * if the target is also near that position.
     */
    public static BlockPos findSoundPosBetween(Entity entity, Entity target)
    {
        // A null on either side returns null. A manager yields a position only if the entity's
        // nearest matching block sound also lies within reach of the target.
        if (entity != null && target != null)
        {
            AmbientSoundManager manager;
            for (int i = FakePlayerManager.tickWorldEntries.size() - 1; i >= 0; --i)
            {
                manager = FakePlayerManager.tickWorldEntries.get(i);
                if (manager.world != entity.field_70170_p)
                {
                    continue;
                }

                // The best candidate is reset for each manager. A manager with no hit, or whose
                // hit is too far from the target, falls through to the managers still to be
                // scanned.
                PendingSound best = null;
                double bestDist = Double.MAX_VALUE;
                for (int j = manager.pendingSounds.length - 1; j >= 0; --j)
                {
                    PendingSound ps = manager.pendingSounds[j];
                    if (!ps.isExpired())
                    {
                        if (ps.source != entity)
                        {
                            continue;
                        }

                        // Only BLOCKS-category sounds that BlockFactory.isBlockSound accepts
                        // qualify. Slots queued by onBlockEvent have a null category and never
                        // match.
                        if (ps.category != SoundCategory.BLOCKS || !BlockFactory.isBlockSound(ps.sound))
                        {
                            continue;
                        }

                        double dist = EntityHelper.getDistanceBetween(entity, ps.posX, ps.posY, ps.posZ);
                        // Strict less-than keeps the first slot found at an equal distance, which
                        // is the highest index because the scan runs backwards.
                        if (dist < bestDist)
                        {
                            bestDist = dist;
                            best = ps;
                        }
                    }
                }

                if (best != null)
                {
                    // The target gets one extra block of tolerance: its distance must be under 9,
                    // not under 8.
                    if (EntityHelper.getDistanceBetween(target, best.posX, best.posY, best.posZ) < (searchRange + 1))
                    {
                        return new BlockPos(best.posX, best.posY, best.posZ);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the position of the block sound made by the entity that is closest to it.
     */
    public static BlockPos findSoundPos(Entity entity)
    {
        // Same search as findSoundPosBetween, without a second entity. The nearest matching slot
        // in the first world-matching manager that has one is returned.
        if (entity != null)
        {
            AmbientSoundManager manager;
            for (int i = FakePlayerManager.tickWorldEntries.size() - 1; i >= 0; --i)
            {
                manager = FakePlayerManager.tickWorldEntries.get(i);
                if (manager.world != entity.field_70170_p)
                {
                    continue;
                }

                PendingSound best = null;
                double bestDist = Double.MAX_VALUE;
                for (int j = manager.pendingSounds.length - 1; j >= 0; --j)
                {
                    PendingSound ps = manager.pendingSounds[j];
                    if (!ps.isExpired())
                    {
                        if (ps.source == entity && ps.category == SoundCategory.BLOCKS && BlockFactory.isBlockSound(ps.sound))
                        {
                            double dist = EntityHelper.getDistanceBetween(entity, ps.posX, ps.posY, ps.posZ);
                            if (dist < bestDist)
                            {
                                bestDist = dist;
                                best = ps;
                            }
                        }
                    }
                }

                if (best != null)
                {
                    return new BlockPos(best.posX, best.posY, best.posZ);
                }
            }
        }

        return null;
    }

    /**
     * Tries to add a recorded sound at the given XYZ position in the queue of the world.
     */
    private static void tryQueueSound(PlayerEntity entity, World world, SoundEvent sound, SoundCategory category, int x, int y, int z)
    {
        // True only when a player is given and the category is BLOCKS. It both skips the random
        // sampling and turns on the shear-data update.
        boolean playerSource = (entity != null && category == SoundCategory.BLOCKS);

        // Most sounds other than hostile or player block sounds are only recorded one time in four
        if (category != SoundCategory.HOSTILE && playerSource == false && RandomHolder.rand.nextInt(4) != 0)
        {
            return;
        }

        // Listed sounds are dropped here, after the one-in-four draw above. That draw is made for
        // listed sounds too, so they still advance the shared Random.
        for (int ii = ambientSounds.length - 1; ii >= 0; --ii)
        {
            if (sound == ambientSounds[ii])
            {
                return;
            }
        }

        AmbientSoundManager manager;
        // Only the first manager whose world matches is used. Every path through its body ends in
        // break or return.
        for (int i = FakePlayerManager.tickWorldEntries.size() - 1; i >= 0; --i)
        {
            manager = FakePlayerManager.tickWorldEntries.get(i);
            if (manager.world == world)
            {
                // Takes the highest-index expired slot; the scan stops at the first free one it
                // meets.
                int freeSlot = -1;
                for (int ii = manager.pendingSounds.length - 1; ii >= 0; --ii)
                {
                    PendingSound ps = manager.pendingSounds[ii];
                    if (ps.isExpired())
                    {
                        freeSlot = ii;
                        break;
                    }
                }
                // With no free slot, the sound is dropped and the shear-data update below is
                // skipped as well, because that update comes after this check.
                if (freeSlot < 0)
                {
                    break;
                }

                // Record the shear data if this is a block sound made by the player.
                if (playerSource)
                {
                    // Runs before the duplicate check, so a repeated block sound that the check
                    // then rejects still reaches the shear data.
                    if (BlockFactory.isBlockSound(sound))
                    {
                        // getShearData may return null here, so the update is guarded.
                        NbtHelper.PlayerShearData data = NbtHelper.getShearData(entity);
                        if (data != null)
                        {
                            data.onShear(x, y, z);
                        }
                    }
                }

                // Don't queue the sound if there is a similar one nearby.
                for (int ii = manager.pendingSounds.length - 1; ii >= 0; --ii)
                {
                    PendingSound ps = manager.pendingSounds[ii];
                    if (ps.isExpired() == false)
                    {
                        if (ps.sound == sound)
                        {
                            if (ps.category == category)
                            {
                                // Block events queued with a null sound and null category also
                                // match each other here, so close block events collapse into a
                                // single slot.
                                int dx = (ps.posX - x);
                                int dy = (ps.posY - y);
                                int dz = (ps.posZ - z);

                                // The squared distance is compared with searchRange itself, not
                                // with its square. Offsets (2,2,0) give 8 and are still queued,
                                // while (2,1,1) gives 6 and are rejected as a duplicate.
                                if ((dx * dx) + (dy * dy) + (dz * dz) < searchRange)
                                {
                                    return;
                                }
                            }
                        }
                    }
                }

                // Record the sound now
                manager.pendingSounds[freeSlot].setSound(entity, sound, category, x, y, z);
                break;
            }
        }
    }

    /**
     * Called when a sound is played over the world at a given XYZ position.
     */
    public static void onPlaySound(World world, PlayerEntity entity, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        // Only the server side records anything. Client calls return before either store is
        // touched.
        if (EntityHelper.isRemote(world))
        {
            return;
        }

        if (suppressed) return;

        // Ambient sound events go into sharedSound regardless of sampling or free space, and then
        // also take the normal queue path below.
        if (EntityHelper.isAmbientSoundEvent(sound))
        {
            sharedSound.setSound(entity, sound, category, (int)x, (int)y, (int)z);
        }

        // The int casts round toward zero, so -0.5 becomes 0 rather than -1; negative coordinates
        // can land one block off the floor value.
        tryQueueSound(entity, world, sound, category, (int)x, (int)y, (int)z);
    }

    /**
     * Called when a sound is played by an entity.
     */
    public static void onPlaySoundAtEntity(World world, PlayerEntity entity, Entity target, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        // Uses the target's coordinates. target must be non-null because it is read before
        // onPlaySound runs its checks.
        onPlaySound(world, entity,
                target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(),
                sound, category, volume, pitch);
    }

    /**
     * Records a world event at the given block position.
     */
    public static void onBlockEvent(World world, PlayerEntity entity, int id, BlockPos pos, int param)
    {
        if (EntityHelper.isRemote(world))
        {
            return;
        }

        // Queued with a null sound and null category, and the event id and param are not stored.
        // Because the category is not BLOCKS, playerSource stays false even with a player, so
        // block events are kept only one time in four.
        tryQueueSound(entity, world, null, null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /**
     * On the client, sends a request for the player to the server, then forwards to the event handler.
     */
    public static void requestSync()
    {
        // With no client player, neither the message nor the handler call happens.
        PlayerEntity entity = FakePlayerManager.getClientPlayer();
        if (entity == null)
        {
            return;
        }

        // Only a client-side player sends the message. KemonoEventHandler.requestSync runs in
        // either case.
        if (EntityHelper.isRemote(entity))
        {
            Packets.EffectMessage msg = new Packets.EffectMessage(Packets.Channel.CHANNEL, entity.func_145782_y());
            PacketChannel.INSTANCE.sendToServer(msg);
        }

        KemonoEventHandler.requestSync(entity);
    }

    /**
     * Runs the tick handler of the server if one is running.
     */
    public static void enableSpawning()
    {
        // With no server instance this does nothing. Otherwise FakePlayerManager.onTick is called
        // with true.
        if (FakePlayerManager.serverInstance != null)
        {
            FakePlayerManager.onTick(true);
        }
    }

    public static void onClientTick()
    {
        ClientHolder.onClientTickImpl();
    }

    public static void onRenderTick()
    {
        // Render ticks are forwarded only after FakePlayerManager.clientStarted is set, whereas
        // client ticks are always forwarded.
        if (FakePlayerManager.clientStarted)
        {
            ClientHolder.onRenderTickImpl();
        }
    }

    /**
     * Forwarded from the server chunk generator.
     */
    public static void onChunkGenerate(ChunkStatus chunkStatus, World world, List<IChunk> chunks, IChunk chunk)
    {
        // The null guard covers the case where the static status field has not been set, which
        // stops all generation work here.
        final ChunkStatus expectedStatus = ChunkStatus.field_222612_h;
        if (expectedStatus == null)
        {
            return;
        }

        // Stored before the status comparison, so the chunk list is replaced on every call, even
        // for statuses that go no further.
        EntityHelper.worldChunks = chunks;

        // The two statuses are compared by equals on a value derived from each, not by identity.
        if (expectedStatus.func_222596_d().equals(chunkStatus.func_222596_d()) == false)
        {
            return;
        }

        // Shifting a chunk coordinate by 4 gives its first block coordinate, so chunk 3 starts
        // at 48. The mod's biomes decorate the chunk through the feature CustomBiome.build adds.
        ChunkPos chunkPos = chunk.func_76632_l();
        int baseX = (chunkPos.field_77276_a << 4), baseZ = (chunkPos.field_77275_b << 4);

        ChunkCache cache = new ChunkCache(world, chunk);

        // If an override exists and its flag is set, the chunk gets nothing, not even ruins.
        // Otherwise the override is applied first and ruins are generated on top of it.
        EntityTickManager.BlockOverrides p = EntityTickManager.BlockOverrides.find(world, baseX, baseZ);
        if (p != null)
        {
            if (p.flag)
            {
                return;
            }
            p.apply(world, cache);
        }

        // RuinGenerator receives the chunk's corner column at y 1.
        BlockPos pos = new BlockPos(baseX, 1, baseZ);
        RuinGenerator.generate(world, cache, pos);

        // Set once any chunk of the expected status gets this far, whether or not an override was
        // found.
        EntityTickManager.hasChunkData = true;
    }

    /**
     * Called when the data packs are reloaded.
     */
    public static void reloadResources(DataPackRegistries resources)
    {
        // Food tags and the recipe-derived data are both refreshed from the new registries.
        // onRecipesUpdated repeats only the second step.
        FoodTagLoader.reload(resources.func_244358_d());
        RecipeRegistry.initSounds(resources.func_240967_e_());
    }

    /**
     * Called when the recipes are updated.
     */
    public static void onRecipesUpdated(RecipeManager manager)
    {
        RecipeRegistry.initSounds(manager);
    }

    public static void forwardEvent(Object eventType, int a, int b, Object arg)
    {
        KemonoEventHandler.forwardEvent(eventType, a, b, arg);
    }

    /**
     * Only the head equipment tick is run for the entity.
     */
    public static void onLivingDeath(LivingEntity entity)
    {
        KemonoEventHandler.tickHeadEquipment(entity);
    }

    public static void onServerTick(MinecraftServer server)
    {
        // Each call passes the server to FakePlayerManager.onServerStarted and then resets
        // RandomHolder's random.
        FakePlayerManager.onServerStarted(server);
        RandomHolder.resetRandom();
    }

    public static void onLivingUpdate(LivingEntity entity)
    {
        KemonoEventHandler.tickPlayerHeadEquipment(entity);
    }

    /**
     * Returns true if the command of the command block contains the search term.
     */
    public static boolean hasMatchingCommand(CommandBlockLogic logic)
    {
        // Null and empty commands never match.
        String cmd = logic.func_145753_i();
        if (cmd != null && cmd.isEmpty() == false)
        {
            // Only the command is lowercased; RandomHolder.searchTerm is used as stored.
            cmd = cmd.toLowerCase();

            String search = RandomHolder.searchTerm;

            return (cmd.indexOf(search) != -1);
        }

        return false;
    }

    /**
     * Returns true if the object should be protected from the damage.
     */
    public static boolean isProtectedFromDamage(Object entity, DamageSource source, float amount)
    {
        // Client-side objects are never protected.
        if (EntityHelper.isRemote(entity))
        {
            return false;
        }

        if (entity instanceof LivingEntity)
        {
            // Living entities are decided entirely by KemonoEventHandler.isDamageBlocked.
            return KemonoEventHandler.isDamageBlocked((LivingEntity)entity, source, amount);
        }

        if (entity instanceof ItemEntity)
        {
            ItemStack stack = ((ItemEntity)entity).func_92059_d();
            if (stack != null)
            {
                Item item = stack.func_77973_b();
                // A dropped item is protected only when it is RangeSelectable and reports false
                // from isRangeSelectable. Other dropped items and all other objects are not
                // protected.
                if (item instanceof RangeSelectable)
                {
                    return (((RangeSelectable)item).isRangeSelectable() == false);
                }
            }
        }

        return false;
    }

    public static void clearCaches()
    {
        RandomHolder.clearCaches();
    }

    public static void clearSoundQueues()
    {
        NbtHelper.clearShearData();
    }

    /**
     * Removes the stacks of the searched item from every item group but the mod's own and the search tab.
     */
    public static void pruneItemGroup(Object group, Object items)
    {
        // Both arguments arrive untyped, so anything other than an ItemGroup together with a
        // NonNullList is ignored.
        if (group instanceof ItemGroup == false) return;
        if (items instanceof NonNullList == false) return;

        if (group == RandomHolder.mainGroup || group == ItemGroup.field_78027_g)
        {
            return;
        }

        NonNullList<?> _list = (NonNullList)items;
        ItemStack stack;
        // Walks backward so that removing index i does not shift the indexes still to be visited.
        for (int i = _list.size() - 1; i >= 0; --i)
        {
            Object obj = _list.get(i);
            if (obj instanceof ItemStack)
            {
                stack = (ItemStack)obj;
                // A stack matches when the domain of its item equals RandomHolder.searchTerm
                // exactly.
                if (EntityHelper.getDomain(stack.func_77973_b()).equals(RandomHolder.searchTerm))
                {
                    // The tag is cleared before the removal, so the stack is changed even if
                    // removal then throws.
                    EntityHelper.clearItemTag(stack);

                    try
                    {
                        // Exceptions from remove are swallowed. A list that refuses removal keeps
                        // the stack, and the loop goes on.
                        _list.remove(i);
                    }
                    catch (Exception ex) {
                    }
                }
            }
        }
    }

    /**
     * Called when a player attacks an entity. Resets the hurt timers of the target and, with
     * the matching helmet, adds or intensifies poison on it.
     */
    public static void onAttack(PlayerEntity attacker, Entity entity)
    {
        if (attacker == null || entity == null)
        {
            return;
        }

        if (entity instanceof LivingEntity)
        {
            // Nothing happens unless the attacker wears the matching wing armor. Attacks on an
            // entity whose owner is the attacker are ignored as well.
            if (EntityHelper.hasMatchingWingArmor(attacker))
            {
                // If the entity belongs to the attacker
                if (EntityHelper.getLivingOwner(entity) == attacker)
                {
                    return;
                }

                // The attacker's hurt timer is reset on both client and server. The target changes
                // below run on the server only.
                EntityHelper.resetHurtTimer(attacker);

                if (EntityHelper.isRemote(attacker))
                {
                    return;
                }

                final LivingEntity living = (LivingEntity)entity;

                living.field_70737_aN = 0;
                living.field_70738_aO = 0;
                living.field_70172_ad = 0;

                ItemStack stack = attacker.func_184582_a(EquipmentSlotType.HEAD);
                if (stack != null)
                {
                    if (stack.func_77973_b() instanceof KemonoArmorItem)
                    {
                        // Only the KOMODO variant, chosen from the helmet's damage value, applies
                        // the poison.
                        if (ItemDataRegistry.ArmorVariant.byMetadata(EntityHelper.getItemDamage(stack)) == ItemDataRegistry.ArmorVariant.KOMODO)
                        {
                            boolean gotIt = false;
                            // Removal goes through the iterator so the effect map is not changed
                            // outside it during the walk, and the loop stops at the first matching
                            // effect.
                            for (Iterator<EffectInstance> it = living.func_193076_bZ().values().iterator(); it.hasNext();)
                            {
                                EffectInstance effect = it.next();

                                if (effect.func_188419_a() != Effects.field_76436_u)
                                {
                                    continue;
                                }

                                it.remove();
                                // Each hit adds 40 to the remaining duration, capped at 12009, and
                                // raises the amplifier by one, capped at 10. For example, duration
                                // 100 at amplifier 2 becomes 140 at amplifier 3.
                                int dur = (effect.func_76459_b() + 40);
                                if (dur > 12009)
                                {
                                    dur = 12009;
                                }
                                int amp = (effect.func_76458_c() + 1);
                                if (amp > 10)
                                {
                                    amp = 10;
                                }
                                EffectInstance instance = EntityHelper.createEffect(Effects.field_76436_u, dur, amp);
                                living.func_195064_c(instance);

                                gotIt = true;
                                break;
                            }

                            // A target without the effect receives it with duration 60 at
                            // amplifier 1.
                            if (!gotIt)
                            {
                                EffectInstance instance = EntityHelper.createEffect(Effects.field_76436_u, 60, 1);
                                living.func_195064_c(instance);
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean isSoundEffectPlayer(Object entity, Object effect)
    {
        // True only for a client-side player, queried about this one effect, whom ClientHolder
        // reports as tamed or special. getSilenceEffectFor uses the same test to decide when to
        // return silenceEffect.
        if (entity instanceof PlayerEntity)
        {
            if (EntityHelper.isRemote((Entity)entity))
            {
                if (effect == Effects.field_76439_r)
                {
                    if (ClientHolder.isPlayerTamedOrSpecial((Entity)entity))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the silence effect for the player if they need it, otherwise null.
     */
    public static EffectInstance getSilenceEffectFor(Object entity, Object effect)
    {
        if (entity instanceof PlayerEntity)
        {
            if (EntityHelper.isRemote((Entity)entity))
            {
                if (effect == Effects.field_76439_r)
                {
                    if (ClientHolder.isPlayerTamedOrSpecial((Entity)entity))
                    {
                        return silenceEffect;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Handles a health change of a protected player. Returns true if the change was handled here.
     */
    public static boolean handleHurt(Object entity, float amount)
    {
        if (entity instanceof ServerPlayerEntity)
        {
            PlayerEntity player = (PlayerEntity)entity;

            // A player whose field here is null is left to the normal path.
            if (player.field_71069_bz == null)
            {
                return false;
            }

            final float max = EntityHelper.getMaxHealth(player);
            // amount is treated as the new health value and is written back by setHealth below, so
            // a value at or above the maximum is not a drop and passes through.
            if (amount >= max)
            {
                return false;
            }

            if (EntityHelper.hasMatchingWingArmor(player))
            {
                // With the limit turned off in ModConfig, any value below the maximum returns true
                // without setting health.
                if (ModConfig.isHurtLimitEnabled() == false)
                {
                    return true;
                }

                NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
                int occurrences = data.shearCount;
                // A positive shearCount other than exactly 10 returns true without setting health.
                // At exactly 10, the count drops to 9 and the limit below applies. At zero or
                // below, the limit applies and the count is unchanged.
                if (occurrences > 0)
                {
                    if (occurrences != 10)
                    {
                        return true;
                    }
                    --data.shearCount;
                }

                // Limit the drop to at most 20 below the maximum
                final float minimum = 20.0f;
                // Example: with max 40 and a new health of 5, the drop of 35 exceeds 20, so health
                // is set to 20. A new health of 25 is kept as it is.
                if ((max - amount) > minimum)
                {
                    amount = (max - minimum);
                }

                EntityHelper.setHealth(player, amount);

                return true;
            }
        }
        else
        {
            // Non-player RangeSelectable objects report the change as handled when
            // isRangeSelectable is false, without any change to health.
            if (entity instanceof RangeSelectable)
            {
                if (((RangeSelectable)entity).isRangeSelectable() == false)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs a spawn pass over all server worlds for the next classification.
     */
    public static boolean trySpawnCycle(Object worldObj, int peaceful, int active)
    {
        // Runs only when FakePlayerManager.periodicTickFlag is set and the argument is a
        // ServerWorld. The flag is cleared after the pass, so each setting of the flag yields one
        // pass over all worlds.
        if (FakePlayerManager.periodicTickFlag && worldObj instanceof ServerWorld)
        {
            if (FakePlayerManager.serverInstance == null)
            {
                // Returns false and leaves the flag set, so the next call tries again.
                return false;
            }

            EntityClassification[] values = EntityClassification.values();
            if (values == null || values.length <= 0)
            {
                return false;
            }
            // Advances the classification cursor through every value of
            // EntityClassification.values() and wraps to 0. A negative index also restarts at 0.
            int index = classificationIndex + 1;
            if (index < 0 || index >= values.length)
            {
                index = 0;
            }
            // Stored before the pass, and spawnAmbientMobs indexes values() with it, so every
            // world in this pass handles the same classification.
            classificationIndex = index;

            // The world argument only gates the call. The pass visits every ServerWorld in
            // FakePlayerManager.worldList.
            for (Object obj : FakePlayerManager.worldList)
            {
                if (obj instanceof ServerWorld)
                {
                    // A positive active enables checkAmbient and a positive peaceful enables
                    // checkMisc.
                    spawnAmbientMobs((ServerWorld)obj, (active > 0), (peaceful > 0));
                }
            }

            FakePlayerManager.periodicTickFlag = false;
        }

        // Also returns true when the flag was not set and nothing ran.
        return true;
    }

    /**
     * Creates the sample entities used for the spawn rule checks.
     */
    public static void initEntityTypes()
    {
        zombieType = createTypeSample(ZombieEntity.class);
        cowType = createTypeSample(CowEntity.class);
        codType = createTypeSample(CodEntity.class);
    }

    private static <T> T createTypeSample(Class<T> type)
    {
        // ReflectionHelper.newInstance creates the instance. If it is an Entity, its world field
        // is set to FakePlayerManager.getWorldData(). The unchecked cast means a mismatched result
        // fails only where the sample is later used.
        Object inst = ReflectionHelper.newInstance(type);
        if (inst instanceof Entity)
        {
            ((Entity)inst).field_70170_p = FakePlayerManager.getWorldData();
        }

        return (T)inst;
    }

    /**
     * Returns true if the object is a mob of the given classification that counts towards the cap.
     */
    private static boolean isMobOfClass(EntityClassification mclass, Object entity)
    {
        // Counts only MobEntity instances whose type has exactly this classification and which
        // EntityHelper.isNotTamed accepts. A null type never counts.
        if (entity instanceof MobEntity)
        {
            MobEntity living = (MobEntity)entity;

            EntityType<?> type = living.func_200600_R();
            if (type != null)
            {
                EntityClassification thisClass = type.func_220339_d();
                if (mclass == thisClass)
                {
                    if (EntityHelper.isNotTamed(living))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs one spawn pass for the current classification in the given world.
     * @return the number of mobs spawned
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
    private static int spawnAmbientMobs(final ServerWorld world, boolean checkAmbient, boolean checkMisc)
    {
        // With both flags off, no classification may spawn.
        if (checkAmbient == false && checkMisc == false)
        {
            return 0;
        }

        // The player count is clamped to 2..4, so 1 player gives 2 and 7 players give 4. It feeds
        // EntityFactory.isCycleAllowed and the spread range below.
        int count = FakePlayerManager.getPlayerCount();
        if (count < 2)
        {
            count = 2;
        }
        if (count >= 4)
        {
            count = 4;
        }

        if (EntityFactory.isCycleAllowed(world, count) == false)
        {
            return 0;
        }

        if (world.func_72912_H() == null)
        {
            return 0;
        }

        // Only players in this world serve as reference points for the spread and distance checks.
        final List<Entity> entities = new ArrayList<Entity>();
        for (Entity entity : FakePlayerManager.getAllPlayers())
        {
            if (EntityHelper.getEntityWorld(entity) == world)
            {
                entities.add(entity);
            }
        }

        // Grows with the horizontal spread of the entities
        float density = 0.0f;

        int countAtPlayers = entities.size();

        // No players in this world means no spawns.
        if (countAtPlayers <= 0)
        {
            return 0;
        }

        if (countAtPlayers > 1)
        {
            // The range is 32 blocks per clamped player, so 64 to 128. Its square is the divisor
            // below.
            final int spawnRange = (count * 32);
            final int spawnRangeSq = (spawnRange * spawnRange);

            Entity src = entities.get(0);

            final double xx = src.func_226277_ct_();
            final double zz = src.func_226281_cx_();

            double nearness;
            for (int i = countAtPlayers - 1; i > 0; --i)
            {
                src = entities.get(i);

                // Each other player's horizontal EntityHelper.distance from the first player is
                // divided by the squared range. With count 2 the divisor is 4096, so a value of
                // 2048 adds 0.5 and anything above 4096 adds a full 1.0.
                nearness = EntityHelper.distance(xx, 0.0, zz, src.func_226277_ct_(), 0.0, src.func_226281_cx_());
                nearness /= spawnRangeSq;
                if (nearness > 1.0D)
                {
                    density += 1.0f;
                }
                else if (nearness > 0.0D)
                {
                    density += nearness;
                }
            }
        }

        final MinecraftServer server = FakePlayerManager.serverInstance;

        final List<EntityTickManager.ChunkEntry> entries = EntityFactory.chunkEntries;
        final StructureManager structures = world.func_241112_a_();
        final ChunkGenerator chunkGen = world.func_72863_F().func_201711_g();

        // Keep spawns out of the area around the world spawn
        int radius = server.func_82357_ak();
        if (radius < 24)
        {
            radius = 24;
        }
        radius += 32;
        final int radiusSq = (radius * radius);

        // A single shared Random drives every choice in the pass, so the order of draws below
        // fixes the whole sequence.
        Random unsafeRand = RandomHolder.rand;

        // Compared with EntityHelper.distanceSq against each player. It is halved to 200 for
        // reduced-range classifications.
        int minPlayerDistance = 400;
        // EntityFactory.chunkEntries must hold at least one entry before the attempts loop starts.
        final int maxChunkIndex = (entries.size() - 1);
        int spawnedCount = 0;

        final int worldMinY = EntityHelper.getZero();
        final int worldMaxY = EntityHelper.getMaxBuildHeight();
        // Midway between the lowest level and sea level by integer division; for example, 0 and 63
        // give 31.
        final int worldMidY = (worldMinY + (EntityHelper.getWorldSeaLevel(world) - worldMinY) / 2);

        final BlockPos.Mutable checkPos = new BlockPos.Mutable(0, 0, 0);
        final int spawnX = world.func_241135_u_().func_177958_n(), spawnZ = world.func_241135_u_().func_177952_p();
        final BlockPos.Mutable spawnPos = new BlockPos.Mutable(0, 0, 0);

        final Collection<?> entitiesImmutable = FakePlayerManager.getEntityMap(world).values();

        // Reads the index trySpawnCycle just stored, so each pass handles exactly one
        // classification.
        final EntityClassification theClass = EntityClassification.values()[classificationIndex];
        final String className = theClass.func_220363_a();
        // Both marks are substring searches in the classification's name, using the two tags built
        // from character codes.
        final boolean depthLimited = (className.indexOf(depthLimitedTag) != -1);
        final boolean reducedRange = (className.indexOf(reducedRangeTag) != -1);

        if (reducedRange)
        {
            minPlayerDistance /= 2;
        }

        // For classifications with this flag set, MISC never spawns and the others need checkMisc.
        // All remaining classifications need checkAmbient.
        if (theClass.func_75599_d())
        {
            if (theClass == EntityClassification.MISC || checkMisc == false)
            {
                return spawnedCount;
            }
        }
        else
        {
            if (checkAmbient == false)
            {
                return spawnedCount;
            }
        }

        int _maxEntityCount = theClass.func_75601_b();
        int maxEntityCount;

        // The CREATURE and WATER_AMBIENT caps move halfway toward 30 and 40. A base of 10 becomes
        // 20 and 25. A base above the target moves down instead: 50 toward 30 becomes 40.
        if (theClass == EntityClassification.CREATURE)
        {
            maxEntityCount = (_maxEntityCount + ((30-_maxEntityCount) / 2));
        }
        else if (theClass == EntityClassification.WATER_AMBIENT)
        {
            maxEntityCount = (_maxEntityCount + ((40-_maxEntityCount) / 2));
        }
        else
        {
            maxEntityCount = _maxEntityCount;
        }

        int currentEntityCount = 0;

        // Only CREATURE lets EntityHelper.isEntityInvalid remove mobs from the count. Every
        // other class counts every untamed mob of the class.
        if (theClass == EntityClassification.CREATURE)
        {
            for (Object tracker : entitiesImmutable)
            {
                if (isMobOfClass(theClass, tracker) == true)
                {
                    if (EntityHelper.isEntityInvalid((Entity)tracker) == false)
                    {
                        ++currentEntityCount;
                    }
                }
            }
        }
        else
        {
            for (Object tracker : entitiesImmutable)
            {
                if (isMobOfClass(theClass, tracker) == true)
                {
                    ++currentEntityCount;
                }
            }
        }

        // MONSTER scales the spread by 1.2 and the others by 1.11. With a spread of 0.5 and a cap
        // of 20, monsters get 20 + (int)(0.6 × 20) = 32, and the others 20 + (int)11.1 = 31.
        float adjustScale;
        if (theClass == EntityClassification.MONSTER)
        {
            adjustScale = density + 0.2f * density;
        }
        else
        {
            adjustScale = density + 0.11f * density;
        }

        int maxMobGroup = maxEntityCount + (int)(adjustScale * maxEntityCount);

        // When the current count has already reached the scaled cap, nothing spawns.
        if (currentEntityCount >= maxMobGroup)
        {
            return spawnedCount;
        }

        int remaining = maxMobGroup - currentEntityCount;

        // Allows up to ten attempts per missing mob. The budget is fixed at the start, while
        // remaining falls with each spawn and ends the loop early once it reaches zero.
        for (int attempts = remaining * 10; attempts > 0 && remaining > 0; --attempts)
        {
            // nextInt(maxChunkIndex + 1) picks any index from 0 to size-1. This call sits outside the
            // try block.
            EntityTickManager.ChunkEntry chunk = EntityFactory.chunkEntries.get(unsafeRand.nextInt(maxChunkIndex + 1));
            // A null chunk still uses up the attempt.
            Chunk chunkBase = chunk.getChunk(true);
            if (chunkBase == null)
            {
                continue;
            }

            // Picks a random column inside the 16 by 16 chunk, counted from the entry's base.
            int baseX = (chunk.baseX + unsafeRand.nextInt(16));
            int baseZ = (chunk.baseZ + unsafeRand.nextInt(16));
            int baseY = EntityFactory.getGroundY(chunk.world, chunkBase, worldMinY, worldMaxY, baseX, baseZ);
            // Water classifications start one block above the height EntityFactory.getGroundY
            // returns.
            if (theClass == EntityClassification.WATER_CREATURE || theClass == EntityClassification.WATER_AMBIENT)
            {
                ++baseY;
            }

            if (depthLimited)
            {
                // Depth-limited classifications skip columns above worldMidY.
                if (baseY > worldMidY)
                {
                    continue;
                }
            }

            spawnPos.func_181079_c(baseX, baseY, baseZ);
            // Heights at or below the lowest level are skipped.
            if (baseY <= worldMinY)
            {
                continue;
            }
            // The world-spawn point is placed at the candidate's own height, so only horizontal
            // offset counts. Candidates at or inside radiusSq are skipped.
            if (EntityHelper.distanceSq(baseX, baseY, baseZ, checkPos.func_181079_c(spawnX, baseY, spawnZ)) <= radiusSq)
            {
                continue;
            }

            // Skip positions too close to any of the entities
            int foundMod = 0;
            for (Entity entity : entities)
            {
                if (EntityHelper.distanceSq(entity, baseX, baseY, baseZ) < minPlayerDistance)
                {
                    foundMod = 1;
                    break;
                }
            }
            if (foundMod != 0)
            {
                continue;
            }

            Class<?> entityBaseClass = null;
            final int maxRetries = 10;
            int numRetries = maxRetries;
            MobSpawnInfo.Spawners spawnerEntry = null;

            try
            {
                // Makes up to 10 draws from the spawner picker for this position. For AMBIENT, a
                // bat-type pick is thrown away on about half the draws, which makes bats rarer
                // than the biome lists them.
                while (numRetries-- > 0 && spawnerEntry == null)
                {
                    // Anything thrown here or later in the try goes to the empty catch at the end,
                    // which silently drops the attempt.
                    spawnerEntry = (MobSpawnInfo.Spawners)ReflectFieldKeys.spawnerPicker.handle.invoke(world, structures, chunkGen, theClass, unsafeRand, spawnPos);
                    if (spawnerEntry != null)
                    {
                        if (spawnerEntry.field_242588_c != null)
                        {
                            entityBaseClass = EntityHelper.getEntityClass(spawnerEntry.field_242588_c);
                            if (theClass == EntityClassification.AMBIENT)
                            {
                                if (unsafeRand.nextInt(2) == 0)
                                {
                                    if (EntityHelper.isInstanceOf(entityBaseClass, BatEntity.class))
                                    {
                                        spawnerEntry = null;
                                    }
                                }
                            }
                        }
                    }
                }

                if (spawnerEntry == null)
                {
                    continue;
                }

                EntitySpawnPlacementRegistry.PlacementType spawnPlacement = EntitySpawnPlacementRegistry.func_209344_a(spawnerEntry.field_242588_c);
                // A failed placement check for the picked spawner's type ends the attempt.
                if (EntityHelper.checkSpawnPlacement(spawnPlacement, world, chunkBase, spawnPos) == false)
                {
                    continue;
                }

                // Flying covers both FlyingEntity subclasses and IFlyingAnimal implementers.
                final boolean isFlying = (EntityHelper.isInstanceOf(entityBaseClass, FlyingEntity.class) || EntityHelper.isInstanceOf(entityBaseClass, IFlyingAnimal.class));

                final boolean waterEnabled = (theClass != EntityClassification.AMBIENT &&
                                              theClass != EntityClassification.WATER_AMBIENT
                                              && unsafeRand.nextInt(6) == 0);

                // Random height offset within the free air or water above the ground
                int yOffset = 0;
                if (isFlying)
                {
                    int posCount = EntityFactory.countNearbyBlocks(world, chunkBase, spawnPos);
                    if (posCount > 0)
                    {
                        // nextInt(1 + n) gives 0..n, so 3 counted blocks allow offsets 0 to 3. A
                        // count of zero leaves the mob at ground height.
                        yOffset += unsafeRand.nextInt(1 + posCount);
                    }
                }
                else if (theClass == EntityClassification.WATER_CREATURE || theClass == EntityClassification.WATER_AMBIENT)
                {
                    int posCount = EntityFactory.countWaterBlocks(world, chunkBase, spawnPos);
                    if (posCount > 0)
                    {
                        yOffset += unsafeRand.nextInt(1 + posCount);
                    }
                }

                // The offset height is written into spawnPos before the spawn check, so canSpawnAt
                // tests the raised position.
                int spawnY = baseY + yOffset;
                spawnPos.func_181079_c(baseX, spawnY, baseZ);

                if (canSpawnAt(world, chunkBase, theClass, structures, chunkGen, spawnerEntry, spawnPlacement, spawnPos, waterEnabled) == false)
                {
                    continue;
                }

                MobEntity entity = (MobEntity)EntityHelper.createEntity(spawnerEntry.field_242588_c, world);
                if (entity == null)
                {
                    continue;
                }

                AxisAlignedBB aabb = entity.func_174813_aQ();
                if (aabb == null)
                {
                    continue;
                }
                // The size used for the collision tests comes from the freshly created entity's
                // bounding box.
                float width = (float)(aabb.field_72336_d - aabb.field_72340_a);
                float height = (float)(aabb.field_72337_e - aabb.field_72338_b);

                boolean foundPosition = !EntityHelper.hasCollision(world, chunkBase, spawnPos, width, height);

                // Ground mobs may move up to 4 blocks upwards to find room
                if (isFlying == false)
                {
                    int yTries = 4;
                    while (foundPosition == false && yTries-- > 0)
                    {
                        ++spawnY;
                        spawnPos.func_181079_c(baseX, spawnY, baseZ);
                        foundPosition = !EntityHelper.hasCollision(world, chunkBase, spawnPos, width, height);
                    }
                }

                // Flying mobs get no retries, so a blocked flying position is dropped right away.
                if (foundPosition == false)
                {
                    continue;
                }

                // The entity is first placed in the WorldContext from
                // FakePlayerManager.moveFakePlayerHighBounds for the checks, and is moved into the
                // real world only after they pass.
                WorldContext cache = FakePlayerManager.moveFakePlayerHighBounds(entity);
                EntityHelper.setEntityWorld(entity, cache);
                EntityHelper.setPersistence(entity);

                // Centres the entity in the block, lifted by 0.0005, with a random yaw between 0
                // and 360.
                entity.func_70012_b(0.5 + baseX, 0.0005 + spawnY, 0.5 + baseZ, (unsafeRand.nextFloat() * 360.0f), 0.0f);
                EntityHelper.setPersistence(entity, false);
                spawnPos.func_181079_c(baseX, spawnY, baseZ);

                SpawnReason reason = SpawnReason.NATURAL;

                // Outside reduced-range classifications, the reason is SPAWNER one time in six.
                if (reducedRange == false)
                {
                    if (unsafeRand.nextInt(6) == 0)
                    {
                        reason = SpawnReason.SPAWNER;
                    }
                }

                boolean spawnFlag;

                // The nextInt is always drawn first. One time in fifteen an animal uses the cow
                // rule instead of its own. When that test fails, a second draw gives water mobs
                // the cod rule one time in fifteen. All other mobs use their own placement rule,
                // and monsters have that result replaced by the zombie rule one time in fifteen.
                if (unsafeRand.nextInt(15) == 0 && entity instanceof AnimalEntity)
                {
                    spawnFlag = AnimalEntity.func_223316_b((EntityType)cowType.func_200600_R(), world, reason, spawnPos, world.field_73012_v);
                }
                else if (unsafeRand.nextInt(15) == 0 && entity instanceof WaterMobEntity)
                {
                    spawnFlag = AbstractFishEntity.func_223363_b((EntityType)codType.func_200600_R(), world, reason, spawnPos, world.field_73012_v);
                }
                else
                {
                    spawnFlag = EntitySpawnPlacementRegistry.func_223515_a(spawnerEntry.field_242588_c, world, reason, spawnPos, world.field_73012_v);
                    if (unsafeRand.nextInt(15) == 0 && entity instanceof MonsterEntity)
                    {
                        spawnFlag = MonsterEntity.func_223325_c((EntityType)zombieType.func_200600_R(), world, reason, spawnPos, world.field_73012_v);
                    }
                }

                // Both the rule and the entity's own check against the cached context must pass.
                // Only then is the entity moved back into the real world.
                if (spawnFlag && entity.func_205019_a(cache))
                {
                    EntityHelper.setEntityWorld(entity, world);

                    ILivingEntityData data = null;

                    // If Forge's special-spawn hook does not report handling the spawn, the entity
                    // runs its initial setup with null group data. The reason here is always
                    // NATURAL, even when the check above used SPAWNER.
                    if (ForgeEventFactory.doSpecialSpawn(entity, world, baseX, spawnY, baseZ, null, SpawnReason.NATURAL) == false)
                    {
                        entity.func_213386_a(world, world.func_175649_E(spawnPos), SpawnReason.NATURAL, data, null);
                    }

                    // Counted as spawned before the join event and the validity test, so a mob
                    // that fails isValidTarget still lowers remaining.
                    --remaining;
                    ++spawnedCount;

                    MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, world));

                    if (EntityHelper.isValidTarget(entity))
                    {
                        EntityFactory.notifyJoin(world, chunkBase, entity);

                        // Fish spawn with the rest of their school
                        if (entity instanceof AbstractFishEntity)
                        {
                            // Adds one fewer member than the entity's group value, so 4 adds 3
                            // more. Members skip the placement, collision and join-event steps and
                            // are offset by up to one block in x and z.
                            int groupNum = (entity.func_70641_bl() - 1);
                            while (groupNum-- > 0)
                            {
                                MobEntity schoolMember = (MobEntity)EntityHelper.createEntity(spawnerEntry.field_242588_c, world);
                                EntityHelper.setPersistence(schoolMember);
                                schoolMember.func_70012_b(unsafeRand.nextDouble() + baseX, 0.0005 + spawnY, unsafeRand.nextDouble() + baseZ, (unsafeRand.nextFloat() * 360.0f), 0.0f);
                                EntityHelper.setPersistence(schoolMember, false);
                                EntityFactory.notifyJoin(world, chunkBase, schoolMember);
                            }
                        }
                    }
                }
            }
            catch (Throwable ex)
            {
            }
        }

        return spawnedCount;
    }

    /**
     * @return true If the creature can spawn here
     */
    public static boolean canSpawnAt(ServerWorld world, Chunk chunk, EntityClassification mclass, StructureManager structures, ChunkGenerator chunkGen, MobSpawnInfo.Spawners spawner, EntitySpawnPlacementRegistry.PlacementType position, BlockPos pos, boolean pack)
    {
        try
        {
            // Returns the result of the spawnCheck handle. Any throwable counts as a failed check.
            return (boolean)ReflectFieldKeys.spawnCheck.handle.invoke(world, structures, chunkGen, mclass, spawner, pos);
        }
        catch (Throwable ex)
        {
            return false;
        }
    }

    /**
     * Returns the extended state of the block if it is a wrapped state, otherwise the given state.
     */
    public static BlockState getActualState(IBlockReader access, BlockState state, BlockPos pos)
    {
        // Only BaseBlock blocks are asked. An extended state that is not a StateWrapper is
        // discarded and the original state returned.
        Block block = state.func_177230_c();

        if (block instanceof BaseBlock)
        {
            BlockState startingState = ((BaseBlock)block).getExtendedState(access, state, pos);
            if (startingState instanceof StateWrapper)
            {
                state = startingState;
            }
        }

        return state;
    }

    /**
     * Returns the inner state if the given state is a wrapper.
     */
    public static BlockState unwrapState(BlockState state)
    {
        if (state instanceof StateWrapper)
        {
            // Unwraps a single level, so a wrapper around a wrapper gives back the inner wrapper.
            state = ((StateWrapper)state).wrapped;
        }
        return state;
    }

    public static void clearRegistryEntries()
    {
        BlockFactory.clearBlockCaches();
    }

    /**
     * Sets the entity as the thrower of the dropped item.
     */
    public static void assignItemOwner(Object entity, Object drop)
    {
        // Both arguments are untyped; any other combination of types does nothing.
        if (entity instanceof Entity && drop instanceof ItemEntity)
        {
            ((ItemEntity)drop).func_200216_c(((Entity)entity).func_110124_au());
        }
    }

    public static void clearSimpleRegistry(Object registry)
    {
        if (registry instanceof SimpleRegistry)
        {
            RandomHolder.clearRegistry((SimpleRegistry<?>)registry);
        }
    }

    /** The last count text produced by formatStackCount. */
    public static String stackCountText;

    /**
     * Returns a shortened count text such as "1.5K" for stacks of a thousand items or more,
     * when no text is given.
     */
    public static String formatStackCount(Object itemStack, String origText)
    {
        // Only stacks without text are shortened. Non-empty stacks below 1000 keep a null text.
        if (origText == null && itemStack instanceof ItemStack)
        {
            ItemStack stack = (ItemStack)itemStack;
            if (stack.func_190926_b() == false)
            {
                final int kCount = 1000;

                int count = stack.func_190916_E();
                if (count >= kCount)
                {
                    // Examples: 1500 gives 1.5K; 1050 gives 1K because the tenth truncates to 0;
                    // 123456 gives 123K because tenths are left out from 100 thousand up.
                    int big = (count / kCount);
                    String str = ("" + big);
                    if (big < 100)
                    {
                        int small = ((count - big * kCount) / 100);
                        if (small > 0)
                        {
                            str += ("." + small);
                        }
                    }
                    str += "K";

                    origText = str;
                    // Also kept in stackCountText, which holds the last shortened text and stays
                    // unchanged when a later call shortens nothing.
                    stackCountText = str;
                }
            }
        }

        return origText;
    }

    public static int countOverride = 0;

    public static int getDefaultCount()
    {
        return 1;
    }

    /**
     * Clamps the value to at most two.
     */
    public static int clampToTwo(int i)
    {
        // For example, 5 gives 2, while 1 and negative values are returned unchanged.
        int x = 2;
        if (i > x) i = x;
        return i;
    }

    public static Vector3d motionVec = new Vector3d(0.0D, 0.0D, 0.0D);

    /**
     * Writes the particle vector of the client biome, weighted by the time of day, into motionVec
     * and returns the biome's vector, or null if there is none.
     */
    public static Vector3d getPlayerMotion()
    {
        // Reads client-side state from ClientHolder. It returns the biome's own vector, while the
        // weighted result lives only in motionVec.
        CustomBiome biome = ClientHolder.clientBiome;

        if (biome != null)
        {
            if (biome.hasCustomFog)
            {
                Vector3d fog = biome.particleVector;
                if (fog != null)
                {
                    double a = fog.field_72450_a;
                    double b = fog.field_72448_b;
                    double c = fog.field_72449_c;

                    // motionVec is written in place, so every caller sees the same shared object.
                    Vector3d vector = motionVec;
                    ChunkCache clientChunk = ClientHolder.clientChunk;
                    if (clientChunk != null && clientChunk.world != null)
                    {
                        float partialTick = ClientHolder.clientPartialTicks;
                        // The weight is a MathHelper function of the world's time value scaled by
                        // 2π, times 2, plus 0.5, then clamped to 0..1.
                        float weight = (MathHelper.func_76134_b(clientChunk.world.func_242415_f(ClientHolder.getWorldTime()) * ((float)Math.PI * 2F)) * 2.0F + 0.5F);
                        weight = MathHelper.func_76131_a(weight, 0.0F, 1.0F);

                        // At weight 1 the components stay unchanged, because a × 1 × 1 equals the
                        // old value. At weight 0 they become the old value times partialTick.
                        double old_a = a, old_b = b, old_c = c;

                        a *= weight;
                        b *= weight;
                        c *= weight;

                        double da = (old_a - a * weight) * partialTick;
                        double db = (old_b - b * weight) * partialTick;
                        double dc = (old_c - c * weight) * partialTick;

                        a += da;
                        b += db;
                        c += dc;
                    }

                    // Without a client chunk or its world, the raw vector is written unweighted.
                    EntityHelper.setVec(vector, a, b, c);
                    return fog;
                }
            }
        }

        return null;
    }

    /**
     * Called when new entity data arrives. Health changes are passed to handleHurt.
     */
    public static boolean onDataChanged(Object entDataMgr, Object dataId, Object newValue)
    {
        // Only the health parameter on an EntityDataManager is handled. Every other change returns
        // false.
        if (dataId == EntityHelper.healthParameter && entDataMgr instanceof EntityDataManager)
        {
            EntityDataManager dataMgr = (EntityDataManager)entDataMgr;
            // For the health parameter the new value must be a Float. It is passed to handleHurt as
            // the new health.
            Float hp = (Float)newValue;
            return handleHurt(dataMgr.field_187233_b, hp);
        }
        return false;
    }

    /**
     * Copies the held items of the owner of the attacking mob to its fake player.
     */
    public static void swapHeldItems(Object entity, DamageSource source)
    {
        if (source == null)
        {
            return;
        }

        // KemoDamageSource damage is skipped entirely.
        if (source instanceof KemoDamageSource)
        {
            return;
        }

        Mob living = null;

        Entity ent = source.func_76346_g();
        // A fake player resolves to its sourceEntity and a Mob is used directly. Any other
        // attacker, or none, does nothing.
        if (ent instanceof FakePlayerManager.FakePlayer)
        {
            living = ((FakePlayerManager.FakePlayer)ent).sourceEntity;
        }
        else if (ent instanceof Mob)
        {
            living = (Mob)ent;
        }

        if (living != null)
        {
            // Needs both an owner and the mob's fake player; without either, nothing changes.
            LivingEntity owner = living.getOwnerEntity();
            if (owner == null)
            {
                return;
            }

            FakePlayerManager.FakePlayer player = living.fakePlayer;
            if (player == null)
            {
                return;
            }

            ItemStack slot1 = owner.func_184614_ca();
            ItemStack slot2 = owner.func_184592_cb();

            // The owner's first stack goes to MAINHAND and the second to OFFHAND through
            // setEquipmentSilently.
            player.setEquipmentSilently(EquipmentSlotType.MAINHAND, slot1);
            player.setEquipmentSilently(EquipmentSlotType.OFFHAND, slot2);
        }
    }

}

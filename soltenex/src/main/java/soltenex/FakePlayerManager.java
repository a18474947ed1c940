package soltenex;

import com.mojang.authlib.GameProfile;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.ProtocolType;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.profiler.IProfiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.Stat;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.SectionPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.DimensionType;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IStructureReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.biome.DefaultBiomeMagnifier;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.server.ServerChunkProvider;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModList;

/**
 * All state is static and lasts as long as the class is loaded, so values carry over between
 * server sessions unless resetState clears them.
 */
public final class FakePlayerManager
{
    /**
     * Set by onServerStarted and nulled by resetState; most methods test it for null to decide
     * whether a server session is active.
     */
    public static MinecraftServer serverInstance;
    public static boolean serverStarted;
    public static boolean clientStarted;
    /**
     * The overworld as found by getWorlds; fake players, world contexts and FakePlayer's world
     * fallback are all built on it.
     */
    public static World currentWorld;
    public static DimensionSavedDataManager savedDataManager;
    /**
     * Non-null only after onServerStarted has opened the world directory; its null state is what
     * lets the setup block in onServerStarted run once per session.
     */
    public static NbtHelper modDataStore;
    public static File worldDataDir, worldConfigDir;
    public static DimensionType fakeDimensionType;
    public static IProfiler noopProfiler;
    public static boolean hasFirstOptionalClass, hasSecondaryModFlag, hasFirstOptionalMod,
    hasSecondOptionalMod, hasSecondOptionalClass, hasExtraModFlag, hasThirdOptionalClass;
    /**
     * fakePlayer is built once per session in onServerStarted; dummyPlayer is created lazily by
     * getOrCreateDummyPlayer and is not reset by resetState.
     */
    public static PlayerEntity fakePlayer, dummyPlayer;
    /**
     * The last amount passed to a fake player's damage hook, which records it there and returns
     * true.
     */
    public static float lastFakeDamage;
    public static UUID fakeProfileId;
    /**
     * Gate read by FakePlayer's slot setter: equipment is only stored while it is true, so every
     * copy loop sets it before writing and clears it after.
     */
    public static boolean isCopyingEquipment;
    /**
     * Ratio computed by updateEntityLoadFactor; it is never set below 1.0.
     */
    public static float entityLoadFactor;
    public static final List<AmbientSoundManager> tickWorldEntries;
    /**
     * Starts at -1, so the first updateTickCounter call sees -1 and leaves the counter at 0.
     */
    public static int tickCounter;
    public static boolean reachedTickMarker, periodicTickFlag;
    /**
     * Stays at Integer.MAX_VALUE until onServerStarted narrows it, so before then only a count of
     * 0 sets periodicTickFlag.
     */
    public static int periodicTickInterval;
    public static final List<World> worldList;
    /**
     * playerCache and serverPlayerCache are cleared and refilled by getAllPlayers and
     * getServerPlayers on every call, so a list a caller keeps changes under it.
     */
    public static final List<PlayerEntity> playerCache;
    public static final List<ServerPlayerEntity> serverPlayerCache;
    public static UUID clientPlayerUuid;
    public static PlayerEntity clientPlayerCache;
    /**
     * mapWorlds and mapEntityLists are parallel lists: the map at index i belongs to the world at
     * index i, so both are always appended together.
     */
    public static final List<World> mapWorlds;
    public static final List<Map<Integer, Entity>> mapEntityLists;
    /**
     * Held as Object and cast back on read; getDefaultProfile fills fakeProfileCache on first use.
     */
    public static Object fakeProfileCache;
    public static Object fakeInteractionManagerCache;
    public static WorldContext defaultWorldData;
    public static StructureManager dummyStructureManager;
    public static DummyPlayNetHandler dummyNetHandler;
    public static DummyNetworkManager dummyNetManager;
    public static DummyChunkProvider dummyChunkProvider;

    /**
     * Runs once at class load. The class is registered with the reflection helper before the
     * dimension-type field is read, and the dummy net handler, net manager and chunk provider are
     * created here so the FakePlayer constructor can use them.
     */
    static
    {
        ReflectionHelper.registerClass(FakePlayerManager.class);
        serverStarted = false;
        clientStarted = false;
        fakeDimensionType = ReflectionHelper.getField(ReflectFieldKeys.fakeDimensionTypeField,
                                                      null, DimensionType.class);
        // A profiler whose every method has an empty body, for engine code that requires one while
        // nothing is recorded.
        noopProfiler = new IProfiler()
        {
            @Override
            public void func_219894_a() { }

            @Override
            public void func_219897_b() { }

            @Override
            public void func_76320_a(final String string) { }

            @Override
            public void func_194340_a(final Supplier<String> supplier) { }

            @Override
            public void func_76319_b() { }

            @Override
            public void func_219895_b(final String string) { }

            @Override
            public void func_194339_b(final Supplier<String> supplier) { }

            @Override
            public void func_230035_c_(final String string) { }

            @Override
            public void func_230036_c_(final Supplier<String> supplier) { }
        };
        // Chained assignment clears five presence flags in one statement; checkModPresence sets
        // them later.
        hasSecondOptionalClass = (hasFirstOptionalMod = (hasSecondOptionalMod = (hasFirstOptionalClass = (hasSecondaryModFlag = false))));
        hasThirdOptionalClass = (hasExtraModFlag = false);
        lastFakeDamage = 0.0f;
        // The fixed UUID used by profiles that have no target entity, built from a character-code
        // sequence.
        fakeProfileId = ReflectionHelper.parseUuid(RandomHolder.intsToString(52, 49, 67, 56, 50, 67, 56, 55, 45, 55, 65, 102, 66, 45, 52, 48, 50, 52, 45, 66, 65, 53, 55, 45, 49, 51, 68, 50, 67, 57, 57, 67, 65, 69, 55, 55));
        isCopyingEquipment = false;
        entityLoadFactor = 1.0f;
        tickWorldEntries = new ArrayList<AmbientSoundManager>();
        tickCounter = -1;
        reachedTickMarker = (periodicTickFlag = false);
        periodicTickInterval = Integer.MAX_VALUE;
        worldList = new ArrayList<World>();
        playerCache = new ArrayList<PlayerEntity>();
        serverPlayerCache = new ArrayList<ServerPlayerEntity>();
        clientPlayerUuid = null;
        clientPlayerCache = null;
        mapWorlds = new ArrayList<World>();
        mapEntityLists = new ArrayList<Map<Integer, Entity>>();
        dummyNetHandler = ReflectionHelper.newInstance(DummyPlayNetHandler.class);
        dummyNetManager = ReflectionHelper.newInstance(DummyNetworkManager.class);
        dummyChunkProvider = ReflectionHelper.newInstance(DummyChunkProvider.class);
    }

    /**
     * Refreshes the presence flags. Class checks count a non-null findClass result as present; mod
     * checks ask the loaded ModList, so this must run once ModList.get() is available.
     */
    public static void checkModPresence()
    {
        ModList modList = ModList.get();
        hasFirstOptionalClass = ReflectionHelper.findClass(RandomHolder.intsToString(109, 111, 100, 115, 46, 102, 108, 97, 109, 109, 112, 102, 101, 105, 108, 46, 115, 108, 97, 115, 104, 98, 108, 97, 100, 101, 46, 105, 116, 101, 109, 46, 73, 116, 101, 109, 83, 108, 97, 115, 104, 66, 108, 97, 100, 101)) != null;
        hasFirstOptionalMod = modList.isLoaded(RandomHolder.intsToString(98, 111, 116, 97, 110, 105, 97));
        hasSecondOptionalMod = modList.isLoaded(RandomHolder.intsToString(101, 120, 116, 114, 97, 98, 111, 116, 97, 110, 121));
        hasSecondOptionalClass = ReflectionHelper.findClass(RandomHolder.intsToString(116, 101, 99, 104, 103, 117, 110, 115, 46, 105, 116, 101, 109, 115, 46, 103, 117, 110, 115, 46, 71, 101, 110, 101, 114, 105, 99, 71, 117, 110)) != null;
        hasThirdOptionalClass = ReflectionHelper.findClass(RandomHolder.intsToString(110, 101, 116, 46, 99, 111, 100, 101, 114, 98, 111, 116, 46, 105, 114, 105, 115, 46, 73, 114, 105, 115)) != null;
        // a second class name counts for the same flag
        final boolean alternativeFound = ReflectionHelper.findClass(RandomHolder.intsToString(110, 101, 116, 46, 105, 114, 105, 115, 115, 104, 97, 100, 101, 114, 115, 46, 105, 114, 105, 115, 46, 73, 114, 105, 115)) != null;
        // Only a hit writes the flag, so a miss on the second name never clears a hit on the
        // first.
        if (alternativeFound)
            hasThirdOptionalClass = alternativeFound;
    }

    /**
     * True only when server, overworld, saved-data manager and data store are all set; after
     * onServerStarted that needs the overworld to be a ServerWorld whose directory field could be
     * read.
     */
    public static boolean isReady()
    {
        return serverInstance != null && currentWorld != null && savedDataManager != null &&
               modDataStore != null;
    }

    /**
     * Runs per-tick work only while a server is recorded; the isServerTick argument is not read.
     * The counter advances first, so the 8400 check below sees the new value.
     */
    public static void onTick(final boolean isServerTick)
    {
        if (serverInstance != null)
        {
            updateTickCounter();
            EntityTickManager.tick();
            EntityFactory.tick();
            NbtHelper.tick();
            // Walks from the end, so if an entry removes itself during tickPending the entries
            // still to be visited are not shifted past the loop.
            for (int i = tickWorldEntries.size() - 1; i >= 0; --i)
                tickWorldEntries.get(i).tickPending();
            // With the counter starting at -1, the first tick reaches 0 and recomputes at once,
            // then again every 8400 ticks.
            if (tickCounter % 8400 == 0)
                updateEntityLoadFactor();
        }
    }

    /**
     * Scales against a base weight of 35: the heaviest player weight found, divided by 35, becomes
     * the factor, but never less than 1.0. For example a top weight of 70 gives 70 / 35 = 2.0,
     * while weights all under 35 leave max at 35 and the factor at 1.0.
     */
    private static void updateEntityLoadFactor()
    {
        final List<ServerPlayerEntity> playerList = serverInstance.func_184103_al().func_181057_v();
        // size is the last valid index; an empty player list gives -1 and the method returns,
        // keeping the previous factor.
        int size = playerList.size() - 1;
        if (size < 0)
            return;
        float base = 35.0f,
        max = base,
        multiplier = 1.0f;
        // Above 51 players, 31 random samples are weighed instead of every player, which bounds
        // the cost of this pass.
        if (size > 50)
        {
            for (int i = 30; i >= 0; --i)
            {
                float newEntityLoadFactor = EntityHelper.getEntityWeight(playerList.get(RandomHolder.rand.nextInt(size)));
                if (newEntityLoadFactor > max)
                    max = newEntityLoadFactor;
            }
        }
        else
        {
            // Small lists are scanned in full, from the last index down to 0.
            for (int i = size; i >= 0; --i)
            {
                float newEntityLoadFactor = EntityHelper.getEntityWeight(playerList.get(i));
                if (newEntityLoadFactor > max)
                    max = newEntityLoadFactor;
            }
        }
        final float totalMultiplier = max / base;
        if (totalMultiplier > multiplier)
            multiplier = totalMultiplier;
        entityLoadFactor = multiplier;
    }

    /**
     * count holds the value before the increment: the first call after class load sees -1, the
     * first after resetState sees 0. Both flags are only ever set here, never cleared.
     */
    public static void updateTickCounter()
    {
        if (serverInstance != null)
        {
            final int count = tickCounter++;
            // Fires on the call where the pre-increment value is exactly 55.
            if (count == 55)
                reachedTickMarker = true;
            // With the interval still at Integer.MAX_VALUE only a count of 0 matches; once
            // onServerStarted sets it to, say, 16, counts 0, 16, 32 and so on match. A count of -1
            // leaves remainder -1, so the very first call after class load never sets the flag.
            if (count % periodicTickInterval == 0)
                periodicTickFlag = true;
        }
    }

    /**
     * A null server is ignored. Recipes and blocks are initialised before worlds are gathered, and
     * the data store, directories and fake player are set up only while modDataStore is still
     * null, so a second call in the same session skips that block.
     */
    public static void onServerStarted(final MinecraftServer server)
    {
        if (server == null)
            return;
        serverInstance = server;
        serverStarted = true;
        RecipeRegistry.initRecipes();
        ModBlocks.initBlocks();
        // worlds is the same list object as worldList, so getWorlds filling that list is visible
        // here without reassigning the local.
        final List<World> worlds = worldList;
        // getWorlds also sets currentWorld, which the setup block below depends on.
        if (worlds.isEmpty())
            getWorlds();
        for (int i = worlds.size() - 1; i >= 0; --i)
        {
            final World world = worlds.get(i);
            if (world != null)
                addTickWorld(world);
        }
        if (worlds != null)
        {
            // The interval is 99 divided by the number of entity classifications, with the divisor
            // at least 2 and the result at least 1; for example 6 classifications give 99 / 6 =
            // 16.
            int numDimensions = EntityClassification.values().length;
            numDimensions = ((numDimensions < 2) ? 2 : numDimensions);
            int newInterval = 99 / numDimensions;
            newInterval = ((newInterval < 1) ? 1 : newInterval);
            periodicTickInterval = newInterval;
        }
        final World world = currentWorld;
        // Setup needs the overworld as a ServerWorld; if currentWorld is null or another type, the
        // store stays null and isReady stays false.
        if (modDataStore == null && world instanceof ServerWorld)
        {
            final ServerWorld serverWorld = (ServerWorld) world;
            savedDataManager = serverWorld.func_217481_x();
            if (savedDataManager != null)
            {
                // The world directory is read reflectively from the saved-data manager; the data
                // and config directories are named subfolders of it, and nothing further runs if
                // that read yields null.
                final File worldDir = ReflectionHelper.getField(ReflectFieldKeys.worldDirField, savedDataManager, File.class);
            if (worldDir != null)
            {
                worldDataDir = new File(worldDir, NbtHelper.DATA_DIR_NAME);
                    worldConfigDir = new File(worldDir, NbtHelper.CONFIG_DIR_NAME);
                    modDataStore = new NbtHelper();
                    // The new store is initialised before the shared NBT storage is loaded.
                    modDataStore.init();
                    NbtHelper.nbtStorage.load();
                    // Any throw while building the fake player is swallowed, leaving fakePlayer at
                    // its previous value, which may be null.
                    try
                    {
                        EntityHelper.InteractContext.initFakePlayer();
                        final FakePlayerManager.FakePlayer newFakePlayer = new FakePlayerManager.FakePlayer(serverInstance, serverWorld, getDefaultProfile())
                                {
                                    // Records the amount in lastFakeDamage and returns true; the
                                    // override that follows has an empty body.
                                    public boolean func_70097_a(final DamageSource source, final float amount)
                                    {
                                        FakePlayerManager.lastFakeDamage = amount;
                                        return true;
                                    }

                                    protected void func_70665_d(final DamageSource source, final float amount) { }
                                };
                        FakePlayerManager.fakePlayer = newFakePlayer;
                        // Fake-player block setup runs only when this field was initialised by the
                        // constructor, and then the flag inside it is set to true.
                        if (newFakePlayer.field_71075_bZ != null)
                        {
                            ModBlocks.initFakePlayerBlocks();
                            newFakePlayer.field_71075_bZ.field_75098_d = true;
                        }
                    }
                    catch (Throwable e2) { }
                }
            }
        }
    }

    /**
     * Adds at most one AmbientSoundManager per world, compared by identity; null worlds and worlds
     * already registered are ignored.
     */
    public static void addTickWorld(final World world)
    {
        if (world == null)
            return;
        for (int i = tickWorldEntries.size() - 1; i >= 0; --i)
            if (tickWorldEntries.get(i).world == world)
                return;
        tickWorldEntries.add(new AmbientSoundManager(world));
    }

    /**
     * Moves the shared fake player to x 0, y 1024, z 0 and returns it, or returns null when no
     * fake player was built this session.
     */
    public static PlayerEntity moveFakePlayerHigh()
    {
        final PlayerEntity newFakePlayer = fakePlayer;
        if (newFakePlayer != null)
        {
            double highY = 1024.0;
            // The movement lock is set only around this single move and lifted right after it.
            EntityHelper.setMoveLocked(newFakePlayer, true);
            newFakePlayer.func_226286_f_(0.0, highY, 0.0);
        EntityHelper.setMoveLocked(newFakePlayer, false);
        }
        return newFakePlayer;
    }

    /**
     * For a living target the bounding box, rotations and equipment are copied first; for any
     * target the position is then copied under the movement lock. Returns null and does nothing
     * when no fake player exists.
     */
    public static PlayerEntity moveFakePlayerToEntity(final Entity targetEntity)
    {
        final PlayerEntity newFakePlayer = fakePlayer;
        if (newFakePlayer != null)
        {
            if (targetEntity instanceof LivingEntity)
            {
                final LivingEntity living = (LivingEntity) targetEntity;
            newFakePlayer.func_174826_a(living.func_174813_aQ());
                newFakePlayer.field_70177_z = living.field_70177_z;
                newFakePlayer.field_70759_as = living.field_70759_as;
                newFakePlayer.field_70125_A = living.field_70125_A;
                newFakePlayer.field_70761_aq = living.field_70761_aq;
                isCopyingEquipment = true;
            // A throw from any slot ends the loop early, but the flag below is still cleared
            // because the catch sits inside the living-target branch.
            try
            {
                for (final EquipmentSlotType slotType : EquipmentSlotType.values())
            {
                newFakePlayer.func_184201_a(slotType, living.func_184582_a(slotType));
            }
            }
            catch (Throwable e1) { }
                isCopyingEquipment = false;
            }
            double targetX = targetEntity.func_226277_ct_(), targetY = targetEntity.func_226278_cu_(), targetZ = targetEntity.func_226281_cx_();
            EntityHelper.setMoveLocked(newFakePlayer, true);
            newFakePlayer.func_226286_f_(targetX, targetY, targetZ);
        EntityHelper.setMoveLocked(newFakePlayer, false);
    }
    return newFakePlayer;
}

    /**
     * Builds the dummy once, in the default world context at the origin with the default profile,
     * and returns the same instance on every later call.
     */
    public static PlayerEntity getOrCreateDummyPlayer()
    {
        PlayerEntity newDummyPlayer = dummyPlayer;
        if (newDummyPlayer == null)
        {
            newDummyPlayer = new PlayerEntity(getWorldData(), new BlockPos(0, 0, 0), 0.0f, getDefaultProfile())
            {
                // Every override in this body either does nothing, returns a fixed value or a new
                // empty list, or reads a shared RandomHolder or BlockCategories value.
                public boolean func_184812_l_() { return false; }

                public boolean func_175149_v() { return false; }

                public boolean func_70097_a(final DamageSource source, final float amount) { return true; }

                protected void func_70665_d(final DamageSource source, final float amount) { }

                public boolean func_184198_c(final CompoundNBT param1) { return true; }

                public boolean func_70039_c(final CompoundNBT param1) { return true; }

                public CompoundNBT func_189511_e(final CompoundNBT param1) { return new CompoundNBT(); }

                public void func_70020_e(final CompoundNBT param1) { }

                public void func_70037_a(final CompoundNBT param1) { }

                public void func_213281_b(final CompoundNBT param1) { }

                public ITextComponent func_200200_C_() { return RandomHolder.displayName; }

                protected ITextComponent func_225513_by_() { return func_200200_C_(); }

                public String toString() { return ""; }

                protected void func_184606_a_(final ItemStack item) { }

                public boolean func_184211_a(final String text) { return true; }

                public boolean func_184197_b(final String text) { return true; }

                public boolean func_195064_c(EffectInstance effect) { return true; }

                // Answers randomly on each call, true about half the time.
                public boolean func_225608_bj_() { return RandomHolder.rand.nextInt(2) > 0; }

                protected CooldownTracker func_184815_l() { return BlockCategories.configHelper; }

                public void func_70645_a(final DamageSource source) { }

                public void func_174812_G() { }

                public void func_70106_y() { }

                public void func_70071_h_() { }

                public void func_70030_z() { }

                protected void func_70076_C() { }

                protected void func_145775_I() { }

                protected void func_191955_a(final BlockState state) { }

                public boolean func_225503_b_(final float param1, final float param2) { return true; }

                public void func_241847_a(final ServerWorld param1, final LivingEntity param2) { }

                public void func_70098_U() { }

                public void func_184232_k(final Entity param1) { }

                public Iterable<ItemStack> func_184214_aD() { return new ArrayList<ItemStack>(); }

                public Iterable<ItemStack> func_184193_aE() { return new ArrayList<ItemStack>(); }

                public Iterable<ItemStack> func_184209_aF() { return new ArrayList<ItemStack>(); }

                public ItemStack func_184582_a(final EquipmentSlotType slot) { return BlockCategories.EMPTY; }

                public void func_184201_a(final EquipmentSlotType slot, final ItemStack item) { }

                protected void func_241204_bJ_() { }

                public void func_145747_a(final ITextComponent param1, final UUID param2) { }

                public List<Entity> func_184188_bt() { return new ArrayList<Entity>(); }

                public double func_233637_b_(final Attribute param1) { return 0.0; }

                public double func_233638_c_(final Attribute param1) { return 0.0; }

                public ModifiableAttributeInstance func_110148_a(final Attribute param1) { return null; }

                public void func_146105_b(final ITextComponent param1, final boolean param2) { }

                public void func_195066_a(final ResourceLocation param1) { }

                public void func_195067_a(final ResourceLocation param1, final int param2) { }

                public void func_71029_a(final Stat<?> param1) { }

                public void func_71064_a(final Stat<?> param1, final int param2) { }

                public void func_175145_a(final Stat<?> param1) { }

                public int func_195065_a(final Collection<IRecipe<?>> param1) { return 0; }

                public void func_193102_a(final ResourceLocation[] param1) { }

                public int func_195069_b(final Collection<IRecipe<?>> param1) { return 0; }
            };
            dummyPlayer = newDummyPlayer;
        }
        return newDummyPlayer;
    }

    /**
     * Same copying steps as moveFakePlayerToEntity, applied to the lazily built dummy, except that
     * copyEntityState runs first. This catch takes Exception, so an Error thrown from a slot
     * setter propagates instead of being swallowed.
     */
    public static PlayerEntity getOrCreateDummyPlayerFor(final Entity targetEntity)
    {
        final PlayerEntity newDummyPlayer = getOrCreateDummyPlayer();
        if (newDummyPlayer != null)
        {
            EntityHelper.copyEntityState(newDummyPlayer, targetEntity);
            if (targetEntity instanceof LivingEntity)
            {
                final LivingEntity living = (LivingEntity) targetEntity;
                newDummyPlayer.func_174826_a(living.func_174813_aQ());
                newDummyPlayer.field_70177_z = living.field_70177_z;
                newDummyPlayer.field_70759_as = living.field_70759_as;
                newDummyPlayer.field_70125_A = living.field_70125_A;
                newDummyPlayer.field_70761_aq = living.field_70761_aq;
                isCopyingEquipment = true;
            try
            {
                for (final EquipmentSlotType slotType : EquipmentSlotType.values())
                {
                    newDummyPlayer.func_184201_a(slotType, living.func_184582_a(slotType));
                }
            }
            catch (Exception e1) { }
                isCopyingEquipment = false;
            }
            double targetX = targetEntity.func_226277_ct_(), targetY = targetEntity.func_226278_cu_(), targetZ = targetEntity.func_226281_cx_();
            EntityHelper.setMoveLocked(newDummyPlayer, true);
            newDummyPlayer.func_226286_f_(targetX, targetY, targetZ);
        EntityHelper.setMoveLocked(newDummyPlayer, false);
    }
    return newDummyPlayer;
}

    /**
     * Returns the value read from the server's player list, or 2 when no server is recorded.
     */
    public static int getPlayerCount()
    {
        if (serverInstance != null)
            return serverInstance.func_184103_al().func_72395_o();
        return 2;
    }

    /**
     * Rebuilds worldList from the server on every call and returns that same shared list, so a
     * caller iterating it must not call getWorlds again inside the loop. Without a server, the
     * previous contents come back unchanged.
     */
    public static List<World> getWorlds()
    {
        if (serverInstance != null)
        {
            worldList.clear();
            for (final World world : serverInstance.func_212370_w())
            {
                // currentWorld is set to the overworld. If none matches, it keeps its previous
                // value.
                if (EntityHelper.isOverworld(world))
            currentWorld = world;
            worldList.add(world);
            }
        }
        return worldList;
    }

    /**
     * name must be non-null; each world's dimension name is compared and the first match is
     * returned, or null. Each call rebuilds the world list.
     */
    public static World getWorldByName(final String name)
    {
        for (final World world : getWorlds())
        {
            if (name.equals(EntityHelper.getDimensionName(world)))
            return world;
        }
        return null;
    }

    /**
     * Same matching as getWorldByName, reporting only whether a match exists.
     */
    public static boolean hasWorldNamed(final String name)
    {
        for (final World world : getWorlds())
        {
            if (name.equals(EntityHelper.getDimensionName(world)))
            return true;
    }
    return false;
    }

    /**
     * Cleared first, so with no server the result is an empty list.
     */
    public static List<ServerPlayerEntity> getServerPlayers()
    {
        serverPlayerCache.clear();
        if (serverInstance != null)
            serverPlayerCache.addAll(serverInstance.func_184103_al().func_181057_v());
        return serverPlayerCache;
    }

    /**
     * Collects the players of every world; as a side effect this also refreshes worldList and
     * currentWorld through getWorlds.
     */
    public static List<PlayerEntity> getAllPlayers()
    {
        playerCache.clear();
        for (final World world : getWorlds())
            playerCache.addAll(world.func_217369_A());
        return playerCache;
    }

    /**
     * Returns the manager to its pre-session state. tickCounter goes to 0 rather than -1, clearing
     * modDataStore lets the next onServerStarted rebuild the store and fake player, and clearing
     * FakePlayer.cachedWorld makes fake players look up the next overworld.
     */
    public static void resetState()
    {
        reachedTickMarker = false;
        // Persistent data is cleared while the server and data-store references are still set.
        resetPersistentData();
        tickCounter = 0;
        modDataStore = null;
        savedDataManager = null;
        currentWorld = null;
        serverInstance = null;
        worldList.clear();
        RecipeRegistry.ALL_RECIPES = null;
        tickWorldEntries.clear();
        clientPlayerCache = null;
        FakePlayer.cachedWorld = null;
    }

    public static void resetPersistentData()
    {
        NbtHelper.clear();
    }

    /**
     * Caches the UUID on the first successful lookup; before the client starts, or while the
     * client has no player, it returns null and tries again on the next call.
     */
    public static UUID getClientPlayerUuid()
    {
        UUID clientUuid = clientPlayerUuid;
        if (clientUuid == null && clientStarted)
        {
            final Minecraft mc = (Minecraft) ClientHolder.mc;
            final ClientPlayerEntity newClientPlayer = mc.field_71439_g;
            // The instanceof test also rejects a null player.
            if (newClientPlayer instanceof PlayerEntity)
                clientPlayerUuid = clientUuid = newClientPlayer.func_110124_au();
        }
        return clientUuid;
    }

    /**
     * The fast path returns the cached player while it is alive and in the client's current world;
     * otherwise it is found again by UUID in that world's player list. A match is cached, its
     * player data is loaded into ClientHolder, and the data's bound player is set to it when that
     * is missing or invalid.
     */
    public static PlayerEntity getClientPlayer()
    {
        if (!clientStarted)
            return null;
        final Minecraft mc = (Minecraft) ClientHolder.mc;
        if (mc.field_71441_e instanceof World)
        {
            final World world = mc.field_71441_e;
            PlayerEntity newClientPlayer = clientPlayerCache;
            if (EntityHelper.isAlive(newClientPlayer) && EntityHelper.getEntityWorld(newClientPlayer) == world)
                return newClientPlayer;
            final UUID clientUuid = getClientPlayerUuid();
            if (clientUuid != null)
            {
                final List<? extends PlayerEntity> playerList = world.func_217369_A();
                // An empty list, or a first element that is not a player, ends the search with
                // null.
                if (playerList.isEmpty() || !(playerList.get(0) instanceof PlayerEntity))
                    return null;
                for (int i = playerList.size() - 1; i >= 0; --i)
                {
                    newClientPlayer = playerList.get(i);
                    if (clientUuid.equals(newClientPlayer.func_110124_au()))
                    {
                        clientPlayerCache = newClientPlayer;
                        ClientHolder.localPlayerData = NbtHelper.getPlayerData(newClientPlayer);
                        if (ClientHolder.localPlayerData.boundPlayer == null || EntityHelper.isEntityInvalid(ClientHolder.localPlayerData.boundPlayer))
                        ClientHolder.localPlayerData.boundPlayer = newClientPlayer;
                        return newClientPlayer;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the cached entity map for the world when one exists; otherwise reads it
     * reflectively, from the server field once a server has started or from the client field for a
     * client world. Only a map found this way is cached, so a failed read returns a fresh empty
     * HashMap and is retried on the next call.
     */
    public static Map<Integer, Entity> getEntityMap(final World world)
    {
        final List<World> worlds = mapWorlds;
        final List<Map<Integer, Entity>> entityMaps = mapEntityLists;
        // Worlds are compared by identity, and the two parallel lists share indexes.
        for (int i = worlds.size() - 1; i >= 0; --i)
        {
            if (world == worlds.get(i))
                return entityMaps.get(i);
        }
        Object entityMap = null;
        Map<Integer, Entity> ret = new HashMap<Integer, Entity>();
        // Once serverStarted is true the client branch is skipped, so a client world then gets an
        // empty map.
        if (serverStarted)
        {
            if (world instanceof ServerWorld)
                entityMap = ReflectionHelper.getField(ReflectFieldKeys.entityMapField, (ServerWorld) world, Map.class);
        }
        else if (clientStarted && world instanceof ClientWorld)
            entityMap = ReflectionHelper.getField(ReflectFieldKeys.clientEntityMapField, (ClientWorld) world, Map.class);
        if (entityMap instanceof Map)
        {
            ret = (Map) entityMap;
            worlds.add(world);
            entityMaps.add(ret);
        }
        return ret;
    }

    /**
     * Each mob gets one FakePlayer, kept in mob.fakePlayer and reused, while its state is copied
     * again on every call. For an ArmoredMount the rider's UUID and, if the rider is a player, the
     * rider itself are captured for the overrides below. The fake player is built in currentWorld
     * cast to ServerWorld, so a server overworld must already be recorded.
     */
    public static FakePlayerManager.FakePlayer createFakePlayerFrom(final Mob mob)
    {
        LivingEntity riderEntity = null;
        PlayerEntity riderPlayer = null;
        final UUID mobUuid = mob.func_110124_au();
        UUID useUuid = mobUuid;
        if (mob instanceof ArmoredMount)
    {
            final ArmoredMount armoredMob = (ArmoredMount) mob;
            riderEntity = armoredMob.getRider();
            useUuid = armoredMob.getRiderUuid();
            if (riderEntity instanceof PlayerEntity)
                riderPlayer = (PlayerEntity) riderEntity;
        }
        final PlayerEntity useRiderPlayer = riderPlayer;
        final UUID useRiderUuid = useUuid;
        FakePlayerManager.FakePlayer newFakePlayer = mob.fakePlayer;
        if (newFakePlayer == null)
        {
            newFakePlayer = new FakePlayerManager.FakePlayer(serverInstance, (ServerWorld) currentWorld, createProfile(mob))
            {
                // Capabilities come from the rider player when there is one; otherwise the base
                // FakePlayer returns an empty optional.
                public <T> LazyOptional<T> getCapability(final Capability<T> capability, final Direction facing)
                {
                    if (useRiderPlayer != null)
                        return useRiderPlayer.getCapability(capability, facing);
                    return super.getCapability(capability, facing);
                }

                public ITextComponent func_200200_C_() { return mob.getMobDisplayName(); }

                public String toString() { return mob.toString(); }

                // Equal to the rider player by identity; otherwise equality is decided by the mob.
                public boolean equals(final Object o)
                {
                    if (useRiderPlayer != null && useRiderPlayer == o)
                        return true;
                    return mob.equals(o);
                }

                public int hashCode() { return mob.hashCode(); }

                // Passes the target to the mob and attaches this fake player to it; the base
                // behaviour is not run.
                public void func_241847_a(final ServerWorld param1, final LivingEntity param2)
                {
                    mob.setAttackTarget(param2);
                    mob.attachFakePlayer(this);
                }

                public boolean func_70089_S() { return mob.func_70089_S(); }

                public Vector3d func_213303_ch() { return mob.func_213303_ch(); }

                public BlockPos func_233580_cy_() { return mob.func_233580_cy_(); }

                public AxisAlignedBB func_174813_aQ() { return mob.func_174813_aQ(); }

                public float func_70047_e() { return mob.func_70047_e(); }

                public int func_145782_y() { return mob.func_145782_y(); }

                // The constructor sets useOwnUuid to true, so the mob's UUID is returned until
                // that flag is cleared; the rider UUID is used only while it is false. For a mob
                // that is not a mount both values are the mob's UUID.
                public UUID func_110124_au() { return (this.useOwnUuid ? mobUuid : useRiderUuid); }

                public EntityType<?> func_200600_R() { return mob.func_200600_R(); }

                public String func_189512_bd() { return mob.func_189512_bd(); }

                public boolean func_184205_a(final Entity param1, final boolean param2) { return mob.canRide(param1); }

                public ItemStack func_184607_cu() { return mob.func_184607_cu(); }

                public ItemStack func_213356_f(final ItemStack param1) { return mob.func_213356_f(param1); }

                public void func_226292_a_(final Hand param1, final boolean param2) { mob.func_226292_a_(param1, param2); }

                public boolean func_70097_a(final DamageSource param1, final float param2) { return mob.func_70097_a(param1, param2); }

                // Lookup order: the mob's instance, then the rider player's when the mob returned
                // none or only the shared default, and finally the shared default itself.
                public ModifiableAttributeInstance func_110148_a(final Attribute attribute)
            {
                ModifiableAttributeInstance defaultAttributeInstance;
                defaultAttributeInstance = AttributeHolder.DEFAULT_INSTANCE;
                    ModifiableAttributeInstance instance = mob.func_110148_a(attribute);
                    if (useRiderPlayer != null && (instance == defaultAttributeInstance || instance == null))
                        instance = useRiderPlayer.func_110148_a(attribute);
                    if (instance == null)
                        instance = defaultAttributeInstance;
                    return instance;
            }

                public double func_233637_b_(final Attribute attribute) { return this.func_110148_a(attribute).func_111126_e(); }

                // Only positive amounts reach the rider player; zero, a negative amount or having
                // no rider does nothing.
                public void func_82242_a(final int param1) {
                    if (param1 > 0 && useRiderPlayer != null)
                        useRiderPlayer.func_82242_a(param1);
                }

                public void func_195068_e(final int param1) {
                    if (param1 > 0 && useRiderPlayer != null)
                        useRiderPlayer.func_195068_e(param1);
                }
        };
            mob.fakePlayer = newFakePlayer;
            newFakePlayer.sourceEntity = mob;
        }
        // Runs on every call, not only the first, so the flag, box and rotations follow the mob
        // each time.
        newFakePlayer.field_71075_bZ.field_75098_d = true;
        newFakePlayer.func_174826_a(mob.func_174813_aQ());
        newFakePlayer.field_70177_z = mob.field_70177_z;
        newFakePlayer.field_70759_as = mob.field_70759_as;
        newFakePlayer.field_70125_A = mob.field_70125_A;
        newFakePlayer.field_70761_aq = mob.field_70761_aq;
        // setEquipmentSilently clears the flag after each slot, and it is cleared after the loop
        // as well, for a mob with nothing equipped.
        isCopyingEquipment = true;
        // Null or empty stacks are skipped, so on a reused fake player a slot the mob has emptied
        // keeps its earlier item.
        for (final EquipmentSlotType slotType2 : EquipmentSlotType.values())
        {
            final ItemStack stack = mob.getEquipmentStack(slotType2);
            if (stack != null && !stack.func_190926_b())
                newFakePlayer.setEquipmentSilently(slotType2, stack);
        }
        isCopyingEquipment = false;
        // The position is taken from the mob's coordinates, then the box is copied again after it
        // so it matches the mob's box.
        newFakePlayer.func_70107_b(mob.posX, mob.posY, mob.posZ);
        newFakePlayer.func_174826_a(mob.func_174813_aQ());
        EntityHelper.copyEntityState(newFakePlayer, mob);
        // Tick count and eye height are copied last, after copyEntityState.
        newFakePlayer.field_70173_aa = mob.field_70173_aa;
        newFakePlayer.field_213326_aJ = mob.func_70047_e();
        return newFakePlayer;
    }

    /**
     * Built once through createProfile with no target and reused, including by the dummy player
     * and the session fake player.
     */
    public static GameProfile getDefaultProfile()
    {
        GameProfile profile = (GameProfile) fakeProfileCache;
        if (profile == null)
        {
            profile = createProfile(null);
            fakeProfileCache = profile;
        }
        return profile;
    }

    /**
     * With a target, id and name are read from the target each time they are asked for, so the
     * profile follows later changes; without one it reports fakeProfileId and a single-space name.
     * Equality and hash use only the id. A throw during construction is swallowed and null is
     * returned.
     */
    public static GameProfile createProfile(final Entity target)
    {
        GameProfile gameProfile = null;
        try {
            final UUID profileId = fakeProfileId;
            gameProfile = new GameProfile(profileId, " ")
            {
                public UUID getId()
                {
                    if (target != null)
                        return target.func_110124_au();
                    return profileId;
                }

                public String getName()
        {
                    if (target != null)
                        return EntityHelper.componentToString(target.func_200200_C_());
                    return " ";
                }

                public boolean equals(final Object obj)
        {
                    if (this == obj)
                        return true;
                    if (!(obj instanceof GameProfile))
                        return false;
                    return this.getId().equals(((GameProfile) obj).getId());
                }

                public int hashCode() { return this.getId().hashCode(); }

                public String toString() { return ""; }
            };
        }
        catch (Throwable e1) { }
        return gameProfile;
    }

    /**
     * Returns the cached manager when it is set; otherwise a new one for currentWorld, cast to
     * ServerWorld, on every call.
     */
    public static PlayerInteractionManager getFakeInteractionManager()
    {
        final Object cache = fakeInteractionManagerCache;
        return (PlayerInteractionManager) ((cache == null) ? new PlayerInteractionManager((ServerWorld)currentWorld) : cache);
    }

    public static WorldContext getWorldData(final Entity entity) { return getWorldData(entity, false); }

    public static WorldContext getWorldData(final Entity entity, final boolean forPlayer) { return getWorldData(entity, forPlayer, null); }

    /**
     * For a Mob with forPlayer set, a per-mob context is built once through the new-instance path,
     * cached on the mob, and refreshed on every call with the mob's anchor, chunk cache and the
     * mob itself; a hit is stored only when it is a block hit, otherwise the earlier one stays.
     * Every other case returns the shared default context bound to the entity's world.
     */
    public static WorldContext getWorldData(final Entity entity, final boolean forPlayer, final Object hit)
    {
        if (forPlayer && entity instanceof Mob)
        {
            final Mob mob = (Mob) entity;
            WorldContext worldData = mob.contextCache;
            if (worldData == null)
            {
                worldData = getWorldData(EntityHelper.getEntityWorld(mob.mobEntity), true);
                mob.contextCache = worldData;
            }
            worldData.sourceAnchor = mob.getSourceAnchor();
            if (hit instanceof BlockRayTraceResult)
                worldData.hitResult = (BlockRayTraceResult) hit;
            worldData.chunkCache = mob.chunkCache;
            worldData.mob = mob;
            return worldData;
        }
        return getWorldData(EntityHelper.getEntityWorld(entity));
    }

    public static WorldContext getWorldData(final World world) { return getWorldData(world, false); }

    /**
     * Binds a context to a world. newInstance gives a fresh context, while false returns the
     * shared default, so rebinding it changes it for every holder. The chunk cache loads only on
     * its first binding; dimension, registry key and client flag are written on every call. A null
     * world returns the context unbound.
     */
    public static WorldContext getWorldData(final World world, final boolean newInstance)
    {
        final WorldContext worldData = newInstance ? createWorldData() : getWorldData();
        if (world != null)
        {
            // The source anchor is cleared so an anchor set by an earlier mob does not carry over.
            worldData.sourceAnchor = null;
            final ChunkCache chunkCache = worldData.chunkCache;
            final World cachedWorld = chunkCache.world;
            chunkCache.world = world;
            if (cachedWorld == null)
                chunkCache.load(false);
            final DimensionType dimension = world.func_230315_m_();
            if (dimension != null)
                ReflectionHelper.setField(ReflectFieldKeys.dimensionTypeField, worldData, dimension);
            final RegistryKey<World> dimensionType = world.func_234923_W_();
            if (dimensionType != null)
                ReflectionHelper.setField(ReflectFieldKeys.registryKeyField, worldData, dimensionType);
            ReflectionHelper.setField(ReflectFieldKeys.isRemoteField, worldData, world.field_72995_K);
        }
        return worldData;
    }

    /**
     * Creates the shared default on first use and, on every call, retries field setup until
     * currentWorld is available.
     */
    public static WorldContext getWorldData()
    {
        WorldContext ret = defaultWorldData;
        if (ret == null)
        {
            ret = createWorldData();
            defaultWorldData = ret;
        }
        setupWorldData(ret);
        return ret;
    }

    /**
     * A new context with its own chunk cache, the default world type and a mutable position at the
     * origin, passed through setupServerWorld; that method takes a ServerWorld subtype, so
     * WorldContext is one.
     */
    public static WorldContext createWorldData()
    {
        WorldContext ret = ReflectionHelper.newInstance(WorldContext.class);
        ret.chunkCache = new ChunkCache();
        ret.worldType = ReflectionHelper.worldTypes.DEFAULT;
        ret.pos = new BlockPos.Mutable(0, 0, 0);
        return setupServerWorld(ret);
    }

    /**
     * The same field filling, applied to a bare ServerWorld created by reflection.
     */
    public static ServerWorld createDummyServerWorld() { return setupServerWorld(ReflectionHelper.newInstance(ServerWorld.class)); }

    /**
     * Copies the fields declared by World and by ServerWorld from currentWorld into the context,
     * once. Until currentWorld is set it does nothing and setupDone stays false, so a later call
     * tries again.
     */
    public static void setupWorldData(final WorldContext context)
    {
        if (!context.setupDone)
        {
            final World world = currentWorld;
            if (world != null)
            {
                ReflectionHelper.injectFields(world, context, World.class);
                ReflectionHelper.injectFields(world, context, ServerWorld.class);
                context.setupDone = true;
            }
        }
    }

    /**
     * Fills a world's fields reflectively: the shared random, shared world info and tick list, the
     * fake dimension type, the key held in World.field_234918_g_, a server-side flag, a biome
     * manager with seed 0, a new border, and the calling thread.
     */
    public static <T extends ServerWorld> T setupServerWorld(final T world)
    {
        world.field_73012_v = RandomHolder.rand;
        ReflectionHelper.setField(ReflectFieldKeys.worldInfoField, world, WorldContext.worldInfo);
        ReflectionHelper.setField(ReflectFieldKeys.tickListField, world, WorldContext.tickList);
        ReflectionHelper.setField(ReflectFieldKeys.dimensionTypeField, world, fakeDimensionType);
        ReflectionHelper.setField(ReflectFieldKeys.registryKeyField, world, World.field_234918_g_);
        ReflectionHelper.setField(ReflectFieldKeys.isRemoteField, world, false);
        ReflectionHelper.setField(ReflectFieldKeys.biomeManagerField, world, new BiomeManager(world, 0L, DefaultBiomeMagnifier.INSTANCE));
        ReflectionHelper.setField(ReflectFieldKeys.worldBorderField, world, new WorldBorder());
        // The thread stored is whichever one ran this method.
        ReflectionHelper.setField(ReflectFieldKeys.threadField, world, Thread.currentThread());
        return world;
    }

    /**
     * Moves no player: it loads the shared context's chunk cache over the entity's box, widened
     * outward to whole blocks. For a box from 1.3 to 2.7 on x, floor and ceiling give 1 to 3.
     */
    public static WorldContext moveFakePlayerHighBounds(final Entity entity)
    {
        final WorldContext worldData = getWorldData();
        final AxisAlignedBB bounds = entity.func_174813_aQ();
        final int minX = MathHelper.func_76128_c(bounds.field_72340_a);
        final int maxX = MathHelper.func_76143_f(bounds.field_72336_d);
        final int minY = MathHelper.func_76128_c(bounds.field_72338_b);
        final int maxY = MathHelper.func_76143_f(bounds.field_72337_e);
        final int minZ = MathHelper.func_76128_c(bounds.field_72339_c);
        final int maxZ = MathHelper.func_76143_f(bounds.field_72334_f);
        worldData.chunkCache.load(EntityHelper.getEntityWorld(entity), minX, minY, minZ, maxX, maxY, maxZ, 4, false);
        return worldData;
    }

    /**
     * Lazy singleton built on the default context; its overrides report no structures, so
     * structure queries through it find nothing.
     */
    public static StructureManager getOrCreateStructureManager() {
        StructureManager mgr = dummyStructureManager;
        if (mgr == null) {
            mgr = new StructureManager(getWorldData(), null)
            {
                public StructureManager func_241464_a_(final WorldGenRegion param1) { return null; }

                public Stream<? extends StructureStart<?>> func_235011_a_(final SectionPos param1, final Structure<?> param2) { return Stream.empty();  }

                public StructureStart<?> func_235010_a_(final BlockPos param1, final boolean param2, final Structure<?> param3) { return StructureStart.field_214630_a; }

                public void func_235014_a_(final SectionPos param1, final Structure<?> param2, final StructureStart<?> param3, final IStructureReader param4) { }

                public void func_235012_a_(final SectionPos param1, final Structure<?> param2, final long param3, final IStructureReader param4) { }

                public boolean func_235005_a_() { return false; }
            };
            dummyStructureManager = mgr;
        }
        return mgr;
    }

    /**
     * A chunk provider built with null arguments whose overrides return null, zero, false or an
     * empty string, or do nothing.
     */
    public static class DummyChunkProvider extends ServerChunkProvider
    {
        public DummyChunkProvider() { super(null, null, null, null, null, null, 0, false, null, null); }

        public int func_217229_b() { return 0; }

        public IChunk func_212849_a_(final int param1, final int param2, final ChunkStatus param3, final boolean param4) { return null; }

        public boolean func_73149_a(final int param1, final int param2) { return false; }

        public Chunk func_225313_a(final int param1, final int param2) { return null; }

        public Chunk getChunkForLighting(final int param1, final int param2) { return null; }

        public boolean func_217234_d() { return false; }

        public void func_217207_a(final BooleanSupplier param1) { }

        public String func_73148_d() { return toString(); }

        public String toString() { return ""; }

        public int func_225314_f() { return 0; }

        public int func_73152_e() { return 0; }

        public void func_217217_a(final BlockPos param1) { }

        public void func_217201_a(final LightType param1, final SectionPos param2) { }

        public void func_217221_a(final ServerPlayerEntity param1) { }

        public void func_217226_b(final Entity param1) { }

        public void func_217230_c(final Entity param1) { }

        public void func_217216_a(final Entity param1, final IPacket<?> param2) { }

        public void func_217218_b(final Entity param1, final IPacket<?> param2) { }

        /**
         * Reads through the lighting lookup above, which returns null.
         */
        public IBlockReader func_217202_b(final int param1, final int param2) { return this.getChunkForLighting(param1, param2); }
    }

    /**
     * A ServerPlayerEntity whose engine hooks are mostly emptied or return fixed values; its
     * connection goes to the shared dummy net handler and network manager.
     */
    public static class FakePlayer extends ServerPlayerEntity
    {
        /**
         * The mob this fake player stands in for, set by createFakePlayerFrom.
         */
        public Mob sourceEntity;
        public boolean useOwnUuid = false;
        /**
         * Shared by all fake players; filled on the first world lookup and cleared by resetState.
         */
        public static ServerWorld cachedWorld;

        /**
         * The base constructor runs first and fetches an interaction manager. The net handler is
         * swapped afterwards and its connection field pointed at the dummy manager; useOwnUuid is
         * set true here, after the field initialiser's false.
         */
        public FakePlayer(final MinecraftServer server, final ServerWorld world, final GameProfile profile)
        {
            super(server, world, profile, FakePlayerManager.getFakeInteractionManager());
            useOwnUuid = true;
            field_71135_a = FakePlayerManager.dummyNetHandler;
            ReflectionHelper.setField(ReflectFieldKeys.connectionField, this.field_71135_a, FakePlayerManager.dummyNetManager);
        }

        @Override
        public <T> LazyOptional<T> getCapability(final Capability<T> capability, final Direction facing) { return LazyOptional.empty(); }

        public void func_70024_g(final double param1, final double param2, final double param3) { }

        public void func_213315_a(final MoverType param1, final Vector3d param2) { }

        public boolean func_70097_a(final DamageSource source, final float amount)
        {
            FakePlayerManager.lastFakeDamage = amount;
            return true;
        }

        protected void func_70665_d(final DamageSource source, final float amount) { }

        public boolean func_184198_c(final CompoundNBT param1) { return true; }

        public boolean func_70039_c(final CompoundNBT param1) { return true; }

        public CompoundNBT func_189511_e(final CompoundNBT param1) { return new CompoundNBT(); }

        public void func_70020_e(final CompoundNBT param1) { }

        public void func_70037_a(final CompoundNBT param1) { }

        public void func_213281_b(final CompoundNBT param1) { }

        public ITextComponent func_200200_C_() { return RandomHolder.displayName; }

        protected ITextComponent func_225513_by_() { return func_200200_C_(); }

        protected void func_184606_a_(final ItemStack item) { }

        public boolean func_184211_a(final String text) { return false; }

        public boolean func_184197_b(final String text) { return true; }

        public boolean func_195064_c(EffectInstance effect) { return true; }

        public boolean func_225608_bj_() { return RandomHolder.rand.nextInt(2) > 0; }

        protected CooldownTracker func_184815_l() { return BlockCategories.configHelper; }

        public ItemStack func_213356_f(final ItemStack param1) { return BlockCategories.EMPTY; }

        public void func_226292_a_(final Hand param1, final boolean param2) { }

        public void func_70645_a(final DamageSource source) { }

        public void func_174812_G() { }

        public void func_70106_y() { }

        public void func_70071_h_() { }

        public void func_70030_z() { }

        protected void func_70076_C() { }

        protected void func_145775_I() { }

        protected void func_191955_a(final BlockState state) { }

        public boolean func_225503_b_(final float param1, final float param2) { return true; }

        public void func_241847_a(final ServerWorld param1, final LivingEntity param2) { }

        public void func_70098_U() { }

        public void func_184232_k(final Entity param1) { }

        public Iterable<ItemStack> func_184214_aD() { return new ArrayList<ItemStack>(); }

        public Iterable<ItemStack> func_184193_aE() { return new ArrayList<ItemStack>(); }

        public Iterable<ItemStack> func_184209_aF() { return new ArrayList<ItemStack>(); }

        /**
         * Stores equipment only while isCopyingEquipment is set, and swallows any throw from the
         * base setter; calls made while the flag is false are ignored.
         */
        public void func_184201_a(final EquipmentSlotType slot, final ItemStack item)
        {
            if (FakePlayerManager.isCopyingEquipment)
            try
            {
                super.func_184201_a(slot, item);
            }
            catch (Throwable e)
            {
            }
        }

        /**
         * Wraps one slot write in the flag and always leaves it false afterwards, even if it was
         * true before the call.
         */
        public void setEquipmentSilently(final EquipmentSlotType slot, final ItemStack item)
        {
            FakePlayerManager.isCopyingEquipment = true;
            this.func_184201_a(slot, item);
            FakePlayerManager.isCopyingEquipment = false;
        }

        public void func_213361_c(final EquipmentSlotType param1) { }

        protected void func_241204_bJ_() { }

        public void func_145747_a(final ITextComponent param1, final UUID param2) { }

        public List<Entity> func_184188_bt() { return new ArrayList<Entity>(); }

        public double func_233637_b_(final Attribute param1) { return 0.0; }

        public double func_233638_c_(final Attribute param1) { return 0; }

        public ModifiableAttributeInstance func_110148_a(final Attribute param1) { return null; }

        public void func_146105_b(final ITextComponent param1, final boolean param2) { }

        public void func_195066_a(final ResourceLocation param1) { }

        public void func_195067_a(final ResourceLocation param1, final int param2) { }

        public void func_71029_a(final Stat<?> param1) { }

        public void func_71064_a(final Stat<?> param1, final int param2) { }

        public void func_175145_a(final Stat<?> param1) { }

        public int func_195065_a(final Collection<IRecipe<?>> param1) { return 0; }

        public void func_193102_a(final ResourceLocation[] param1) { }

        public int func_195069_b(final Collection<IRecipe<?>> param1) { return 0; }

        public boolean func_174827_a(final ServerPlayerEntity param1) { return false; }

        public boolean func_175151_a(final BlockPos param1, final Direction param2, final ItemStack param3) { return true; }

        public float func_184818_cX() { return 1.0f; }

        public float func_184825_o(final float param1) { return this.func_184818_cX(); }

        /**
         * Returns the cached world, falling back to currentWorld when it is a ServerWorld or to a
         * reflectively created ServerWorld otherwise; the fallback stays cached until resetState
         * clears it.
         */
        public ServerWorld func_71121_q()
        {
            ServerWorld world = cachedWorld;
            if (world == null)
            {
                final World mainWorld = FakePlayerManager.currentWorld;
                world = ((mainWorld instanceof ServerWorld) ? ((ServerWorld) mainWorld) : ReflectionHelper.newInstance(ServerWorld.class));
                cachedWorld = world;
            }
            return world;
        }
    }

    /**
     * A network manager whose overrides all have empty bodies.
     */
    public class DummyNetworkManager extends NetworkManager
    {
        public DummyNetworkManager(final PacketDirection param1) { super(param1); }

        public void func_150723_a(final ProtocolType param1) { }

        public void func_179290_a(final IPacket<?> param1) { }

        public void func_201058_a(final IPacket<?> param1, final GenericFutureListener<? extends Future<? super Void>> param2) { }

        public void func_74428_b() { }

        public void func_150718_a(final ITextComponent param1) { }
    }

    /**
     * A play net handler whose overrides all have empty bodies, so calls the fake player makes on
     * its connection end here.
     */
    public static class DummyPlayNetHandler extends ServerPlayNetHandler
    {
        public DummyPlayNetHandler(final MinecraftServer param1, final NetworkManager param2, final ServerPlayerEntity param3) { super(param1, param2, param3); }

        public void func_73660_a() { }

        public void func_184342_d() { }

        public void func_147364_a(final double param1, final double param2, final double param3, final float param4, final float param5) { }

        public void func_175089_a(final double param1, final double param2, final double param3, final float param4, final float param5, final Set<SPlayerPositionLookPacket.Flags> param6) { }

        public void func_194028_b(final ITextComponent param1) { }

        public void func_147231_a(final ITextComponent param1) { }

        public void func_147359_a(final IPacket<?> param1) { }

        public void func_211148_a(final IPacket<?> param1, final GenericFutureListener<? extends Future<? super Void>> param2) { }
    }
}

/*
 * Entry point of the mod: the constructor puts this object on the mod event bus and a ServerEvents
 * and a KemonoEventHandler on the game bus. Registry events fill the block, item, tile entity,
 * entity, effect, container and biome registries, mostly from lists held by BlockRegistry,
 * ModBlocks and BiomeRegistry. The setup events initialise sounds and, on the client, keys,
 * colours, models and renderers. ServerEvents forwards server start and stop, ticks and entity,
 * block, chunk and command events, most of them to AmbientSoundManager, and cancels an event when
 * its check says so.
 */
package soltenex;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import com.google.common.collect.Iterables;

import erx.soltenex.HidingMount;
import erx.soltenex.HotkeyHandler;
import erx.soltenex.SleepingMountEntity;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.CreativeScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.tileentity.CommandBlockLogic;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.Difficulty;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The mod class Forge constructs. Its listeners hand each loading stage to the code that
 * registers and sets up that part of the mod.
 */
@Mod(SolteNex.MOD_ID)
public final class SolteNex
{
    public static final String MOD_ID = "soltenex";
    public static final String RESOURCE_PREFIX = MOD_ID + ":";
    /**
     * One unseeded Random for the whole mod, so its sequence differs between runs.
     */
    public static final Random rand = new Random();

    public SolteNex()
    {
        // Set before any listener is registered, so every later event handler can already read
        // RandomHolder.instance.
        RandomHolder.instance = this;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registry and lifecycle events fire on the mod bus, so the @SubscribeEvent methods of
        // this object are registered there.
        modBus.register(this);
        // Server, tick and entity events fire on the game bus instead, so those listeners live in
        // separate objects registered here.
        MinecraftForge.EVENT_BUS.register(new ServerEvents());
        MinecraftForge.EVENT_BUS.register(new KemonoEventHandler());
    }

    @SubscribeEvent
    public void registerBlocks(final RegistryEvent.Register<Block> event)
    {
        BlockRegistry.registerBlocks(event.getRegistry());
        // Each holder registers its blocks at indices 0 to getVariants() - 1: a holder reporting 3
        // gives getBlock(0), getBlock(1) and getBlock(2), and one reporting 0 gives none.
        for (IVariantHolder holder : variantHolders())
        {
            for (int i = 0; i < holder.getVariants(); i++)
            {
                event.getRegistry().register(holder.getBlock(i));
            }
        }
    }

    @SubscribeEvent
    public void registerItems(final RegistryEvent.Register<Item> event)
    {
        BlockRegistry.registerItems(event.getRegistry());
        BlockCategories.registerItems(event.getRegistry());
        // Walks the same holders with the same indices as registerBlocks, asking for items instead
        // of blocks.
        for (IVariantHolder holder : variantHolders())
        {
            for (int i = 0; i < holder.getVariants(); i++)
            {
                event.getRegistry().register(holder.getItem(i));
            }
        }
    }

    /** The blocks that stand for variants, each variant a block and item of its own. */
    private static Iterable<IVariantHolder> variantHolders()
    {
        // Iterables.filter and concat are lazy views, so the lists are read afresh each time this
        // is iterated; anything that is not an IVariantHolder is dropped.
        return Iterables.filter(Iterables.concat(BlockRegistry.allBlocks, Arrays.asList(ModBlocks.FRUIT_TREE, ModBlocks.fruitLeaves, ModBlocks.registrar, ModBlocks.cropSupplier, ModBlocks.ORIGIN_BERRIES, ModBlocks.VARIANT_ORE)), IVariantHolder.class);
    }

    @SubscribeEvent
    public void registerTileEntities(final RegistryEvent.Register<TileEntityType<?>> event)
    {
        // Each block with a tile entity gives its type, named after the block; the tile entities
        // it makes carry that type.
        for (Block block : BlockRegistry.allBlocks)
        {
            // Blocks that do not implement TileEntityBlockType contribute no type.
            if (block instanceof TileEntityBlockType)
            {
                event.getRegistry().register(((TileEntityBlockType) block).getTileEntityType().setRegistryName(block.getRegistryName()));
            }
        }
    }

    @SubscribeEvent
    public void registerEntityTypes(final RegistryEvent.Register<EntityType<?>> event)
    {
        // Only the classes listed here get a type and an NbtHelper entry.
        for (Class<? extends Entity> type : Arrays.asList(HidingMount.class, SleepingMountEntity.class, ItemCarrierMob.class, KemonoBeast.class, KemonoBeastEntity.class, KemonoEntity.class, PlasmForager.class, PlasmFoxEntity.class, PlasmaMobEntity.class,
                BoltEntity.class, ProjectileEntity2.class, SpitEntity.class, BlastEntity.class, CometEntity.class, LanceEntity.class, MistEntity.class, ShroudEntity.class, EmberEntity.class, GlyphEntity.class))
        {
            registerEntityType(event.getRegistry(), type);
        }
    }

    /** Registers the class's type under its lower-case name and keeps it where the mod looks it up. */
    private static <T extends Entity> void registerEntityType(IForgeRegistry<EntityType<?>> registry, Class<T> type)
    {
        // Subclasses of ArmoredMount get CREATURE and all others MISC; ShroudEntity, which extends
        // MobEntity directly, gets MISC.
        CustomEntityType<T> entityType = new CustomEntityType<>(type, ArmoredMount.class.isAssignableFrom(type) ? EntityClassification.CREATURE : EntityClassification.MISC, true, 8, 3, 3, true);
        // Locale.ROOT keeps the lowering independent of the default locale: ShroudEntity becomes
        // "shroudentity".
        entityType.setItemName(type.getSimpleName().toLowerCase(Locale.ROOT));
        registry.register(entityType);
        NbtHelper.EntityInfo<T> info = new NbtHelper.EntityInfo<>();
        info.entityClass = type;
        info.entityType = entityType;
        // The id is read back from the registered type, so it matches whatever name setItemName
        // gave it.
        info.id = entityType.getRegistryName().toString();
        // Keyed by class, so lookups go from an entity class to its type and id.
        NbtHelper.entityInfos.put(type, info);
    }

    @SubscribeEvent
    public void registerEffects(final RegistryEvent.Register<Effect> event)
    {
        for (ModEffects.Kind kind : ModEffects.kinds)
        {
            // Each kind's name serves both as the effect's constructor argument and as its item
            // name, and every kind is registered as BENEFICIAL.
            event.getRegistry().register(new CustomEffect(kind.name, EffectType.BENEFICIAL, 0).setItemName(kind.name));
        }
    }

    @SubscribeEvent
    public void registerContainers(final RegistryEvent.Register<ContainerType<?>> event)
    {
        event.getRegistry().register(ContainerTypes.PET_CONTAINER);
        event.getRegistry().register(ContainerTypes.FRUIT_MENU);
    }

    @SubscribeEvent
    public void registerBiomes(final RegistryEvent.Register<Biome> event)
    {
        // The chained assignment makes BlockConstants.biome and ModBiomes.mainBiome the same
        // object; all three biomes are built before the loop over BiomeRegistry.biomes runs.
        BlockConstants.biome = ModBiomes.mainBiome = new JungleBiome("jungle").setTemperature(0.95F).setDownfall(0.9F).build();
        BlockConstants.biomeSecondary = new SavannaBiome("savanna").setTemperature(1.2F).setDownfall(0.0F).build();
        BlockConstants.biomeTertiary = new CoralReefBiome("coral_reef").setTemperature(0.8F).setDownfall(0.4F).build();
        for (CustomBiome biome : BiomeRegistry.biomes)
        {
            event.getRegistry().register(biome);
        }
    }

    @SubscribeEvent
    public void commonSetup(final FMLCommonSetupEvent event)
    {
        AmbientSoundManager.initSounds();
    }

    @SubscribeEvent
    public void clientSetup(final FMLClientSetupEvent event)
    {
        // ClientHolder.mc and the clientStarted flag are set before any other client step runs.
        ClientHolder.mc = Minecraft.func_71410_x();
        FakePlayerManager.clientStarted = true;
        BlockCategories.clientSetup();
        HotkeyHandler.init();
        HotkeyHandler.injectKeyBindings();
        BlockCategories.registerItemColors();
        BlockRegistry.registerStateMappers(Minecraft.func_71410_x().func_175602_ab().func_175023_a());
        BlockRegistry.reloadBakedModels();
        ArmorTextureRegistry.registerModels();
        RendererRegistrar.registerRenderers();
        // Covers every registered block and item, the mod's and others', and calls
        // registerRenderLayers on those implementing ClientRenderable.
        for (Object entry : Iterables.concat(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS))
        {
            if (entry instanceof ClientRenderable)
            {
                ((ClientRenderable) entry).registerRenderLayers();
            }
        }
    }

    /**
     * Listeners on the game's own bus, for the running server.
     */
    public static final class ServerEvents
    {
        @SubscribeEvent
        public void serverStarted(final FMLServerStartedEvent event)
        {
            // Resources are reloaded from the server's data pack registries before spawns, the
            // fake player and the recipes are set up.
            AmbientSoundManager.reloadResources(event.getServer().getDataPackRegistries());
            FakePlayerManager.checkModPresence();
            AmbientSoundManager.onServerTick(event.getServer());
            AmbientSoundManager.initEntityTypes();
            for (CustomBiome biome : BiomeRegistry.biomes)
            {
                // Each biome is passed in all three places, with the CREATURE classification.
                CustomBiome.mergeSpawns(biome, biome, biome, EntityClassification.CREATURE);
            }
            EntityHelper.InteractContext.initFakePlayer();
            // The loaded recipes: others' disabled ones and the mod's brewing ones out, then
            // smelting, brewing, grinder and substitutes.
            BlockCategories.removeDisabledRecipes();
            BlockCategories.register();
            BlockCategories.registerPotionRecipes();
            BlockCategories.registerRecipes();
            BlockCategories.buildIndex();
        }

        @SubscribeEvent
        public void serverStopping(final FMLServerStoppingEvent event)
        {
            // The players still on write their data to the store, which is saved to the world's
            // folder; the mod lets go of the world, so a server started next sets up anew.
            for (PlayerEntity player : event.getServer().func_184103_al().func_181057_v())
            {
                NbtHelper.saveShearData(player, true);
            }
            NbtHelper.nbtStorage.save();
            // Runs after the store is saved, so the players' data is written before the mod lets
            // go of the world.
            FakePlayerManager.resetState();
        }

        @SubscribeEvent
        public void serverTick(final TickEvent.ServerTickEvent event)
        {
            if (event.phase == TickEvent.Phase.END)
            {
                AmbientSoundManager.enableSpawning();
                // Runs once per server tick, at END; the last argument is 1 except on PEACEFUL,
                // where it is 0.
                AmbientSoundManager.trySpawnCycle(FakePlayerManager.currentWorld, 1, FakePlayerManager.currentWorld.func_175659_aa() != Difficulty.PEACEFUL ? 1 : 0);
            }
        }

        @SubscribeEvent
        public void clientTick(final TickEvent.ClientTickEvent event)
        {
            if (event.phase == TickEvent.Phase.START)
            {
                AmbientSoundManager.onClientTick();
                HotkeyHandler.onClientTick();
            }
            // The creative screen lists the selected tab's stacks; the mod's leave the other tabs.
            else if (Minecraft.func_71410_x().field_71462_r instanceof CreativeScreen)
            {
                CreativeScreen screen = (CreativeScreen) Minecraft.func_71410_x().field_71462_r;
                AmbientSoundManager.pruneItemGroup(ItemGroup.field_78032_a[screen.func_147056_g()], screen.func_212873_a_().field_148330_a);
            }
        }

        @SubscribeEvent
        public void soundPlayed(final PlaySoundAtEntityEvent event)
        {
            // Sounds with no entity are ignored; the player argument is the entity itself when it
            // is a PlayerEntity and null otherwise.
            if (event.getEntity() != null) AmbientSoundManager.onPlaySoundAtEntity(event.getEntity().field_70170_p, event.getEntity() instanceof PlayerEntity ? (PlayerEntity) event.getEntity() : null, event.getEntity(), event.getSound(), event.getCategory(), event.getVolume(), event.getPitch());
        }

        @SubscribeEvent
        public void blockBroken(final BlockEvent.BreakEvent event)
        {
            AmbientSoundManager.onBlockEvent(event.getWorld(), event.getPlayer(), 2001, event.getPos(), Block.func_196246_j(event.getState()));
        }

        @SubscribeEvent
        public void chunkLoaded(final ChunkEvent.Load event)
        {
            // The loaded chunk is passed both as a one-element list and on its own, always with
            // ChunkStatus.field_222612_h.
            AmbientSoundManager.onChunkGenerate(ChunkStatus.field_222612_h, event.getWorld(), Collections.singletonList(event.getChunk()), event.getChunk());
        }

        @SubscribeEvent
        public void livingAttacked(final LivingAttackEvent event)
        {
            // Cancelling the attack event makes the hit do nothing when the entity is protected.
            if (AmbientSoundManager.isProtectedFromDamage(event.getEntityLiving(), event.getSource(), event.getAmount())) event.setCanceled(true);
        }

        @SubscribeEvent
        public void livingDamaged(final LivingDamageEvent event)
        {
            // The second argument is func_110143_aJ() minus the damage: 10 and a 4-point hit pass
            // 6; a true result cancels the damage.
            if (AmbientSoundManager.handleHurt(event.getEntityLiving(), event.getEntityLiving().func_110143_aJ() - event.getAmount())) event.setCanceled(true);
        }

        @SubscribeEvent
        public void entityAttacked(final AttackEntityEvent event)
        {
            AmbientSoundManager.onAttack(event.getPlayer(), event.getTarget());
        }

        @SubscribeEvent
        public void commandRun(final CommandEvent event)
        {
            // The source object is read by reflection from field_197041_c of the command source;
            // only command-block sources can cancel the command.
            Object source = ReflectionHelper.getFieldValue(ReflectionHelper.field("net.minecraft.command.CommandSource", "field_197041_c"), event.getParseResults().getContext().getSource());
            if (source instanceof CommandBlockLogic && AmbientSoundManager.hasMatchingCommand((CommandBlockLogic) source)) event.setCanceled(true);
        }

        @SubscribeEvent
        public void livingUpdate(final LivingEvent.LivingUpdateEvent event)
        {
            AmbientSoundManager.onLivingUpdate(event.getEntityLiving());
            // Whatever its name, this hook's work is done every tick: regeneration on the shared
            // counter and the armour's movement boost.
            AmbientSoundManager.onLivingDeath(event.getEntityLiving());
        }
    }
}

package soltenex;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Bootstrap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Boots the mod once per test JVM, as the example does: the game's registries, {@link SolteNex},
 * the registry, common and client setup events, the entity renderers, a server on a new world
 * folder under target/ with one player ("Player") and the server-started event. Call
 * {@code Boot.boot()} first (in a {@code @BeforeAll} or at the top of a test; later calls do
 * nothing), then use {@link #server}, {@link #world} and {@link #player}; {@code Boot.tick(n)}
 * ticks the server n times with the tick events around each tick, as the example does;
 * {@code Boot.restart()} stops the server and starts the next on the same folder. Every test
 * shares this one world: work at a spot of your own away from spawn, and leave the gates
 * ({@code ModConfig}) as you found them.
 */
public final class Boot
{
    public static MinecraftServer server;
    public static ServerWorld world;
    public static ServerPlayerEntity player;
    /** The world folder, a new one under target/. */
    public static File folder;

    public static synchronized void boot()
    {
        // The server is set only at the end of start, so this guard holds only after a boot that
        // got that far.
        if (server != null)
        {
            return;
        }
        Bootstrap.func_151354_b();
        new SolteNex();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        post(modBus, ForgeRegistries.BLOCKS);
        post(modBus, ForgeRegistries.ITEMS);
        post(modBus, ForgeRegistries.TILE_ENTITIES);
        post(modBus, ForgeRegistries.ENTITIES);
        post(modBus, ForgeRegistries.POTIONS);
        post(modBus, ForgeRegistries.BIOMES);
        post(modBus, ForgeRegistries.CONTAINERS);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());

        try
        {
            // target/ must already exist, or this throws and the boot stops. Each boot gets a new
            // folder under it.
            folder = Files.createTempDirectory(Paths.get("target"), "world").toFile();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        start(new GameProfile(UUID.randomUUID(), "Player"));
    }

    /**
     * Stops the server as the game does and starts a new one on the same world folder, with the
     * boot player back in it.
     */
    public static synchronized void restart()
    {
        // The old server is stopped before the next one opens the same folder.
        server.func_71263_m(false);
        // The same profile is reused, so the player keeps its id and name across restarts.
        start(player.func_146103_bH());
    }

    private static void start(GameProfile profile)
    {
        // Every start makes a new server, and world and player are always those of the latest one.
        MinecraftServer s = new MinecraftServer(folder);
        world = s.func_241755_D_();
        player = new ServerPlayerEntity(s, world, profile, new PlayerInteractionManager(world));
        s.func_184103_al().func_72377_c(player);
        // The boot player looks on from a block high over the spawn, out of the creatures' reach.
        world.func_180501_a(new BlockPos(0, 199, 0), Blocks.field_150348_b.func_176223_P(), 3);
        // The half-block offsets put the player in the middle of the block at 200, standing on the
        // block placed at 199.
        player.func_70107_b(0.5, 200, 0.5);
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(s));
        // The server is set after the started event and before the first tick, because tick reads
        // it. It is also what the guard in boot checks.
        server = s;
        tick(1);
    }

    public static void tick(int times)
    {
        for (int i = 0; i < times; i++)
        {
            // The server tick runs between the START and END tick events; the client tick events
            // follow, though no client ticks.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private static <T extends IForgeRegistryEntry<T>> void post(IEventBus bus, IForgeRegistry<T> registry)
    {
        // Each registry gets one Register event, typed by the registry's super type.
        bus.post(new RegistryEvent.Register<>(registry.getRegistrySuperType(), registry));
    }
}

/*
 * Drives the mod in a standalone run. The mod is constructed, then one registry event per registry
 * kind is fired on the mod bus, followed by the two setup events, so the mod's handlers have
 * filled the registries before any server exists. A server, its world and one player with a random
 * UUID are then built, the server-started event is posted, and 100 tick rounds are run. The post
 * and report helpers share only the ForgeRegistries tables: post has the mod's listeners fill them
 * and report reads them back.
 */
package soltenex.example;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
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
import soltenex.RecipeRegistry;
import soltenex.SolteNex;

/**
 * Plays Forge's part: loads the game's registries, constructs the mod, posts the loading events,
 * starts a server with one player and ticks it, prints what the mod registered, then stops the
 * server.
 */
public final class Example {
    public static void main(String[] args) {
        Bootstrap.func_151354_b();
        // Built before anything is posted, so listeners it adds when constructed hear every event
        // below; the instance itself is not kept.
        new SolteNex();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registries are posted in this fixed order, blocks first, so a handler reading
        // another registry sees only the ones posted before it.
        post(modBus, ForgeRegistries.BLOCKS);
        post(modBus, ForgeRegistries.ITEMS);
        post(modBus, ForgeRegistries.TILE_ENTITIES);
        post(modBus, ForgeRegistries.ENTITIES);
        post(modBus, ForgeRegistries.POTIONS);
        post(modBus, ForgeRegistries.BIOMES);
        post(modBus, ForgeRegistries.CONTAINERS);
        // Setup comes only after every Register event, so setup code can use all registered
        // entries.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());

        MinecraftServer server = new MinecraftServer();
        ServerWorld world = server.func_241755_D_();
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "Player"), new PlayerInteractionManager(world));
        server.func_184103_al().func_72377_c(player);
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(server));
        // Each of the 100 rounds brackets one server.tick() with server START and END events, then
        // posts a client START/END pair with no client work between them.
        for (int i = 0; i < 100; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }

        report("blocks", ForgeRegistries.BLOCKS);
        report("items", ForgeRegistries.ITEMS);
        report("tile entities", ForgeRegistries.TILE_ENTITIES);
        report("entity types", ForgeRegistries.ENTITIES);
        report("effects", ForgeRegistries.POTIONS);
        report("biomes", ForgeRegistries.BIOMES);
        report("container types", ForgeRegistries.CONTAINERS);
        System.out.println("grinder and smelter recipes: " + RecipeRegistry.recipes.size());
        // Dropped items are counted by an instanceof filter over the same entity list whose size
        // is printed, and the player's position is read twice, for printing and for the biome
        // lookup.
        System.out.println("server ticks: " + server.func_71259_af() + ", entities in the world: " + world.field_72996_f.size()
                + " (" + world.field_72996_f.stream().filter(e -> e instanceof ItemEntity).count() + " dropped items)"
                + ", player at " + player.func_233580_cy_() + " in " + world.func_226691_t_(player.func_233580_cy_()).getRegistryName());
        // Stops the server only after everything has been read from its world and player.
        server.func_71263_m(false);
    }

    /**
     * The event is keyed by the registry's super type, so a handler listening for one entry type,
     * such as Block, receives only the event for that registry.
     */
    private static <T extends IForgeRegistryEntry<T>> void post(IEventBus bus, IForgeRegistry<T> registry) {
        bus.post(new RegistryEvent.Register<>(registry.getRegistrySuperType(), registry));
    }

    /**
     * Compares keys in the SolteNex.MOD_ID namespace with all keys. For example, 3 mod blocks
     * among 800 prints "blocks: 3 of the mod's, 800 in all".
     */
    private static void report(String what, IForgeRegistry<?> registry) {
        long own = registry.getKeys().stream().filter(k -> k.getNamespace().equals(SolteNex.MOD_ID)).count();
        System.out.println(what + ": " + own + " of the mod's, " + registry.getKeys().size() + " in all");
    }
}

package soltenex.example;


import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import soltenex.SolteNex;

/**
 * Plays Forge's part: constructs the mod, posts the loading events, starts a server and ticks it,
 * then prints what the mod registered.
 */
public final class Example {
    public static void main(String[] args) {
        new SolteNex();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        post(modBus, ForgeRegistries.BLOCKS);
        post(modBus, ForgeRegistries.ITEMS);
        post(modBus, ForgeRegistries.TILE_ENTITIES);
        post(modBus, ForgeRegistries.ENTITIES);
        post(modBus, ForgeRegistries.POTIONS);
        post(modBus, ForgeRegistries.BIOMES);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(server));
        for (int i = 0; i < 20; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }

        report("blocks", ForgeRegistries.BLOCKS);
        report("items", ForgeRegistries.ITEMS);
        report("tile entities", ForgeRegistries.TILE_ENTITIES);
        report("entity types", ForgeRegistries.ENTITIES);
        report("effects", ForgeRegistries.POTIONS);
        report("biomes", ForgeRegistries.BIOMES);
        System.out.println("server ticks: " + server.func_71259_af());
    }

    private static <T extends IForgeRegistryEntry<T>> void post(IEventBus bus, IForgeRegistry<T> registry) {
        bus.post(new RegistryEvent.Register<>(registry.getRegistrySuperType(), registry));
    }

    private static void report(String what, IForgeRegistry<?> registry) {
        long own = registry.getKeys().stream().filter(k -> k.getNamespace().equals(SolteNex.MOD_ID)).count();
        System.out.println(what + ": " + own + " of the mod's, " + registry.getKeys().size() + " in all");
    }
}

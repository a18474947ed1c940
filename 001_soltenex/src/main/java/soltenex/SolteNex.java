package soltenex;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod class Forge constructs. Its listeners hand each loading stage to the code that
 * registers and sets up that part of the mod.
 */
@Mod(SolteNex.MOD_ID)
public final class SolteNex
{
    public static final String MOD_ID = "soltenex";
    public static final String RESOURCE_PREFIX = MOD_ID + ":";
    public static final Random rand = new Random();

    public SolteNex()
    {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.register(this);
        MinecraftForge.EVENT_BUS.register(new ServerEvents());
    }

    @SubscribeEvent
    public void registerBlocks(final RegistryEvent.Register<Block> event)
    {
    }

    @SubscribeEvent
    public void registerItems(final RegistryEvent.Register<Item> event)
    {
    }

    @SubscribeEvent
    public void registerTileEntities(final RegistryEvent.Register<TileEntityType<?>> event)
    {
    }

    @SubscribeEvent
    public void registerEntityTypes(final RegistryEvent.Register<EntityType<?>> event)
    {
    }

    @SubscribeEvent
    public void registerEffects(final RegistryEvent.Register<Effect> event)
    {
    }

    @SubscribeEvent
    public void registerBiomes(final RegistryEvent.Register<Biome> event)
    {
    }

    @SubscribeEvent
    public void commonSetup(final FMLCommonSetupEvent event)
    {
    }

    @SubscribeEvent
    public void clientSetup(final FMLClientSetupEvent event)
    {
    }

    /**
     * Listeners on the game's own bus, for the running server.
     */
    public static final class ServerEvents
    {
        @SubscribeEvent
        public void serverStarted(final FMLServerStartedEvent event)
        {
        }

        @SubscribeEvent
        public void serverTick(final TickEvent.ServerTickEvent event)
        {
        }
    }
}

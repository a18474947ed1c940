// Stand-in for the game: posted on the Forge bus once the server has started.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends FMLServerLifecycleEvent {
    public FMLServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}

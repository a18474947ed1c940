// Stand-in for the game: an event of the server's life, posted on the Forge bus with the server.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerLifecycleEvent extends Event {
    private final MinecraftServer server;

    public FMLServerLifecycleEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}

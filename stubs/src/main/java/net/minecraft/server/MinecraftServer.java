// Stand-in for the game: the integrated server that owns the worlds and counts ticks.
package net.minecraft.server;

public class MinecraftServer {
    private int tickCounter;

    public void tick() {
        tickCounter++;
    }

    public int func_71259_af() {
        return tickCounter;
    }
}

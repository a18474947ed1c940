// Stand-in for the game: BlockEvent.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    public static class BreakEvent extends net.minecraftforge.event.world.BlockEvent {
    }
}

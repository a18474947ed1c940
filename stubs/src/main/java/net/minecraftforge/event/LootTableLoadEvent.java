// Stand-in for the game: LootTableLoadEvent.
package net.minecraftforge.event;

public class LootTableLoadEvent extends net.minecraftforge.eventbus.api.Event {
}

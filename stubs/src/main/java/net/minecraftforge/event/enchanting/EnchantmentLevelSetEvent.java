// Stand-in for the game: EnchantmentLevelSetEvent.
package net.minecraftforge.event.enchanting;

public class EnchantmentLevelSetEvent extends net.minecraftforge.eventbus.api.Event {
}

// Stand-in for the game: LivingFallEvent.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}

// Stand-in for the game: PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    public static class EntityInteractSpecific extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
    }
    public static class EntityInteract extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
    }
}

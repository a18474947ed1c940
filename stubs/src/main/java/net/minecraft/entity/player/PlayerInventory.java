// Stand-in for the game: PlayerInventory.
package net.minecraft.entity.player;

public class PlayerInventory extends net.minecraft.entity.player.InventoryPlayer {
}

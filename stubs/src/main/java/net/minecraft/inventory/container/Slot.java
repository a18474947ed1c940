// Stand-in for the game: Slot.
package net.minecraft.inventory.container;

public class Slot extends net.minecraft.inventory.Slot {
}

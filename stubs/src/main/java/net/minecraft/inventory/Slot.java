// Stand-in for the game: Slot.
package net.minecraft.inventory;

public class Slot {
}

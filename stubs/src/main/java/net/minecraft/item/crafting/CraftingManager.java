// Stand-in for the game: CraftingManager.
package net.minecraft.item.crafting;

public class CraftingManager {
}

// Stand-in for the game: ItemUseContext.
package net.minecraft.item;

public class ItemUseContext {
}

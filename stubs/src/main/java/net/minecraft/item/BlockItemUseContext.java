// Stand-in for the game: BlockItemUseContext.
package net.minecraft.item;

public class BlockItemUseContext extends net.minecraft.item.ItemUseContext {
}

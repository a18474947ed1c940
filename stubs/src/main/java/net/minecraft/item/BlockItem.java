// Stand-in for the game: the item of a block (1.16 name).
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends ItemBlock {
    public BlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}

// Stand-in for the game: anything that stands for an item (an item, or a block through its block item).
package net.minecraft.util;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

public interface IItemProvider {
    default Item func_199767_j() {
        return this instanceof Block ? Item.func_150898_a((Block) this) : Items.field_190931_a;
    }
}

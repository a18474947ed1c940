// Stand-in for the game: the block and item tag collections of one data pack load.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public interface ITagCollectionSupplier {
    ITagCollection<Block> func_241835_a();

    ITagCollection<Item> func_241836_b();

    static ITagCollectionSupplier of(ITagCollection<Block> blocks, ITagCollection<Item> items) {
        return new ITagCollectionSupplier() {
            @Override
            public ITagCollection<Block> func_241835_a() {
                return blocks;
            }

            @Override
            public ITagCollection<Item> func_241836_b() {
                return items;
            }
        };
    }
}

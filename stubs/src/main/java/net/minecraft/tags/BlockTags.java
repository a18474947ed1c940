// Stand-in for the game: the block tags.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    public static final TagRegistry<Block> REGISTRY = new TagRegistry<>();
    // The game's name for it, which callers reach by reflection.
    protected static final TagRegistry<Block> field_232874_a_ = REGISTRY;

    /**
     * These start as empty tags here; in the game the vanilla data pack fills them.
     */
    public static final ITag.INamedTag<Block> field_199898_b = make("planks");
    public static final ITag.INamedTag<Block> field_200030_g = make("saplings");
    public static final ITag.INamedTag<Block> field_200031_h = make("logs");
    public static final ITag.INamedTag<Block> field_206952_E = make("leaves");
    public static final ITag.INamedTag<Block> field_232875_ap_ = make("beacon_base_blocks");

    private static ITag.INamedTag<Block> make(String name) {
        return REGISTRY.createNamedTag(new ResourceLocation("minecraft", name));
    }

    public static ITagCollection<Block> func_199896_a() {
        return REGISTRY.getCollection();
    }
}

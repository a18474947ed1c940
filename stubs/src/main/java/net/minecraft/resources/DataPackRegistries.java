// Stand-in for the game: what one data pack load yields: the recipes and the block and item tags.
package net.minecraft.resources;

import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITagCollectionSupplier;
import net.minecraft.tags.ItemTags;

public class DataPackRegistries {
    private final RecipeManager recipeManager;
    private final ITagCollectionSupplier tags;

    /** A load of the given recipes with the tags as they are now (vanilla tag data is not modelled). */
    public DataPackRegistries(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
        this.tags = ITagCollectionSupplier.of(BlockTags.func_199896_a(), ItemTags.func_199903_a());
    }

    public ITagCollectionSupplier func_244358_d() {
        return tags;
    }

    public RecipeManager func_240967_e_() {
        return recipeManager;
    }

    /** Installs this load's tags and binds the named tags to them. */
    public void updateTags() {
        BlockTags.REGISTRY.bind(tags.func_241835_a());
        ItemTags.REGISTRY.bind(tags.func_241836_b());
    }
}

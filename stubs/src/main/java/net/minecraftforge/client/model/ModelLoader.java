// Stand-in for the game: Forge's model loader; item model locations and extra models are recorded.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM = new HashMap<>();
    private static final Set<ResourceLocation> SPECIAL = new LinkedHashSet<>();

    public static synchronized void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        CUSTOM.computeIfAbsent(item, i -> new HashMap<>()).put(metadata, model);
    }

    public static synchronized void addSpecialModel(ResourceLocation location) {
        SPECIAL.add(location);
    }

    /** Stand-in read access: the model set for the item and metadata, or null. */
    public static synchronized ModelResourceLocation getCustomModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = CUSTOM.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }

    /** Stand-in read access: whether the location was added as an extra model. */
    public static synchronized boolean isSpecialModel(ResourceLocation location) {
        return SPECIAL.contains(location);
    }
}

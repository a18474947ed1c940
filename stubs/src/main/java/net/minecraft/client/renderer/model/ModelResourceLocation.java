// Stand-in for the game: the 1.16 place of the model id.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends net.minecraft.client.renderer.block.model.ModelResourceLocation {
    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location, variant);
    }

    public ModelResourceLocation(String location, String variant) {
        super(location, variant);
    }
}

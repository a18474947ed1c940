// Stand-in for the game: binds textures by location; the binding is recorded.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) {
        // Only records the location; the game also loads and binds the texture.
        bound = location;
    }

    /** Stand-in record: the texture bound last. */
    public ResourceLocation getBoundTexture() {
        return bound;
    }
}

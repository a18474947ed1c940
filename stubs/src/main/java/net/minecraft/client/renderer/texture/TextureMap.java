// Stand-in for the game: the block texture atlas; each registered sprite gets the next 16x16 cell.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    private static final int CELLS = 64;
    private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    private final TextureAtlasSprite missing;

    public TextureMap() {
        missing = cell("missingno");
        sprites.put("missingno", missing);
    }

    private TextureAtlasSprite cell(String name) {
        int index = sprites.size();
        float size = 1.0F / CELLS;
        // UVs are fixed at registration, 64 cells a row; the game sets them when stitching the
        // atlas.
        float u = (index % CELLS) * size, v = (index / CELLS) * size;
        return new TextureAtlasSprite(name, u, u + size, v, v + size);
    }

    /** Registers a sprite by location (once) and returns it. */
    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        String name = location.toString();
        TextureAtlasSprite sprite = sprites.get(name);
        if (sprite == null) {
            sprite = cell(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }

    /** The sprite of that name, or the missing sprite. */
    public TextureAtlasSprite func_110572_b(String name) {
        return sprites.getOrDefault(name, missing);
    }
}

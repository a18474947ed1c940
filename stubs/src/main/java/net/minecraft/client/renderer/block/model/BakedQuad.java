// Stand-in for the game: one baked face quad (packed vertex data, tint, face, sprite, format).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
    /** The vertex data and the sprite under the game's field names, which mods reach by reflection. */
    protected final int[] field_178215_a;
    protected final int tintIndex;
    protected final EnumFacing face;
    protected final TextureAtlasSprite field_187509_d;
    private final boolean applyDiffuseLighting;
    private final VertexFormat format;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite,
            boolean applyDiffuseLighting, VertexFormat format) {
        this.field_178215_a = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.field_187509_d = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public int[] func_178209_a() {
        return field_178215_a;
    }

    public TextureAtlasSprite func_187508_a() {
        return field_187509_d;
    }

    public VertexFormat getFormat() {
        return format;
    }
}

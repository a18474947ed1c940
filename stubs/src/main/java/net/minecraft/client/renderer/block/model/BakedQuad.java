// Stand-in for the game: one baked face quad (packed vertex data, tint, face, sprite, format).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;
    protected final TextureAtlasSprite sprite;
    private final boolean applyDiffuseLighting;
    private final VertexFormat format;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite,
            boolean applyDiffuseLighting, VertexFormat format) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public int[] func_178209_a() {
        return vertexData;
    }

    public TextureAtlasSprite func_187508_a() {
        return sprite;
    }

    public VertexFormat getFormat() {
        return format;
    }
}

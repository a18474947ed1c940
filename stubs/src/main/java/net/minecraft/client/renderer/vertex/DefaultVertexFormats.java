// Stand-in for the game: the standard vertex elements and formats.
package net.minecraft.client.renderer.vertex;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.vertex.VertexFormatElement.Usage;

public class DefaultVertexFormats {
    /**
     * These elements keep only an index, a usage and a byte size, unlike the game's, which also
     * carry a data type and a component count.
     */
    public static final VertexFormatElement field_181713_m = new VertexFormatElement(0, Usage.POSITION, 12);
    public static final VertexFormatElement field_181714_n = new VertexFormatElement(0, Usage.COLOR, 4);
    public static final VertexFormatElement field_181715_o = new VertexFormatElement(0, Usage.UV, 8);
    /** Overlay coordinates (two shorts). */
    private static final VertexFormatElement TEX_2S = new VertexFormatElement(1, Usage.UV, 4);
    /** Lightmap coordinates (two shorts). */
    public static final VertexFormatElement field_227848_e_ = new VertexFormatElement(2, Usage.UV, 4);
    private static final VertexFormatElement NORMAL_3B = new VertexFormatElement(0, Usage.NORMAL, 3);
    private static final VertexFormatElement PADDING_1B = new VertexFormatElement(0, Usage.PADDING, 1);

    /** Block: position, colour, texture, light, normal, padding (8 ints per vertex). */
    public static final VertexFormat field_176600_a = new VertexFormat(ImmutableList.of(field_181713_m, field_181714_n, field_181715_o, field_227848_e_, NORMAL_3B, PADDING_1B));
    /** Entity: position, colour, texture, overlay, light, normal, padding. */
    public static final VertexFormat field_227849_i_ = new VertexFormat(ImmutableList.of(field_181713_m, field_181714_n, field_181715_o, TEX_2S, field_227848_e_, NORMAL_3B, PADDING_1B));
    public static final VertexFormat field_181704_d = new VertexFormat(ImmutableList.of(field_181713_m, field_181715_o, field_181714_n, field_227848_e_));
    public static final VertexFormat field_181706_f = new VertexFormat(ImmutableList.of(field_181713_m, field_181714_n));
    public static final VertexFormat field_181707_g = new VertexFormat(ImmutableList.of(field_181713_m, field_181715_o));
    public static final VertexFormat field_181709_i = new VertexFormat(ImmutableList.of(field_181713_m, field_181715_o, field_181714_n));
}

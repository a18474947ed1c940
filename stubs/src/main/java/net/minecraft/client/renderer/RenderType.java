// Stand-in for the game: a named render state (layer) with its vertex format and draw mode.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", DefaultVertexFormats.field_176600_a, 7);
    private static final RenderType CUTOUT = new RenderType("cutout", DefaultVertexFormats.field_176600_a, 7);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", DefaultVertexFormats.field_176600_a, 7);
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT_NO_CULL = new HashMap<>();
    private static final Map<ResourceLocation, RenderType> EYES = new HashMap<>();

    private final String name;
    private final VertexFormat format;
    private final int drawMode;

    /**
     * The game's render type also carries state setup and clear actions, a buffer size and a
     * sorting flag; this stub keeps only the name, format and draw mode, so nothing is bound or
     * enabled.
     */
    protected RenderType(String name, VertexFormat format, int drawMode) {
        this.name = name;
        this.format = format;
        this.drawMode = drawMode;
    }

    public static RenderType func_228639_c_() {
        return SOLID;
    }

    public static RenderType func_228643_e_() {
        return CUTOUT;
    }

    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }

    /** Entity layer with alpha cut-out and no back-face culling, one per texture. */
    public static RenderType func_228640_c_(ResourceLocation texture) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(texture,
                t -> new RenderType("entity_cutout_no_cull[" + t + "]", DefaultVertexFormats.field_227849_i_, 7));
    }

    /** Full-bright additive layer (glowing eyes and marks), one per texture. */
    public static RenderType func_228652_i_(ResourceLocation texture) {
        return EYES.computeIfAbsent(texture,
                t -> new RenderType("eyes[" + t + "]", DefaultVertexFormats.field_227849_i_, 7));
    }

    public VertexFormat func_228663_p_() {
        return format;
    }

    public int func_228664_q_() {
        return drawMode;
    }

    @Override
    public String toString() {
        return name;
    }
}

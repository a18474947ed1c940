// Stand-in for the game: a vertex layout made of elements; sizes and offsets are in bytes.
package net.minecraft.client.renderer.vertex;

import com.google.common.collect.ImmutableList;

public class VertexFormat {
    private final ImmutableList<VertexFormatElement> elements;
    private final int size;

    public VertexFormat(ImmutableList<VertexFormatElement> elements) {
        this.elements = elements;
        int total = 0;
        for (VertexFormatElement e : elements) total += e.size();
        this.size = total;
    }

    /** Size of one vertex in ints. */
    public int func_181719_f() {
        return size / 4;
    }

    /** Byte offset of the UV element with the given index, or -1 if the format has none. */
    public int func_177344_b(int id) {
        int offset = 0;
        for (VertexFormatElement e : elements) {
            if (e.usage() == VertexFormatElement.Usage.UV && e.index() == id) return offset;
            offset += e.size();
        }
        return -1;
    }
}

// Stand-in for the game: one element of a vertex format (its usage, index and size in bytes).
package net.minecraft.client.renderer.vertex;

/**
 * Has no data type, unlike the game's vertex elements.
 */
public class VertexFormatElement {
    public enum Usage { POSITION, NORMAL, COLOR, UV, PADDING }

    private final int index;
    private final Usage usage;
    private final int size;

    VertexFormatElement(int index, Usage usage, int size) {
        this.index = index;
        this.usage = usage;
        this.size = size;
    }

    Usage usage() {
        return usage;
    }

    int index() {
        return index;
    }

    int size() {
        return size;
    }
}

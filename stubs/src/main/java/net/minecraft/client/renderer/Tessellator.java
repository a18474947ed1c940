// Stand-in for the game: the shared immediate-mode buffer; draw() records the batch instead of drawing.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(2097152);

    private final BufferBuilder buffer;
    private int drawCalls;
    private int drawnVertices;

    public Tessellator(int capacity) {
        this.buffer = new BufferBuilder(capacity);
    }

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** Ends the current batch and records it as drawn. */
    public void func_78381_a() {
        buffer.func_178977_d();
        drawCalls++;
        drawnVertices += buffer.getVertexCount();
    }

    /** Stand-in record: batches drawn so far. */
    public int getDrawCalls() {
        return drawCalls;
    }

    /** Stand-in record: vertices drawn so far. */
    public int getDrawnVertices() {
        return drawnVertices;
    }
}

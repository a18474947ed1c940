// Stand-in for the game: a vertex buffer that counts what is drawn into it instead of uploading it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    private boolean building;
    private int vertexCount;
    private int totalVertices;

    /**
     * The capacity is ignored and no vertex data is stored here; the game fills a byte buffer.
     */
    public BufferBuilder(int capacity) {
    }

    /** Starts a batch in a draw mode (7 = quads) and format; only the count is kept. */
    public void func_181668_a(int mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        this.building = true;
        this.vertexCount = 0;
    }

    /** Ends the batch. */
    public void func_178977_d() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    public boolean isBuilding() {
        return building;
    }

    /** Vertices of the current (or last) batch. */
    public int getVertexCount() {
        return vertexCount;
    }

    /** Stand-in count: all vertices ended in this buffer since it was made. */
    public int getTotalVertices() {
        return totalVertices;
    }

    /** Stand-in count: all quads (four vertices each) ended in this buffer since it was made. */
    public int getQuadCount() {
        return totalVertices / 4;
    }

    @Override
    public IVertexBuilder func_225582_a_(double x, double y, double z) {
        return this;
    }

    @Override
    public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        return this;
    }

    @Override
    public IVertexBuilder func_225585_a_(int u, int v) {
        return this;
    }

    @Override
    public IVertexBuilder func_225587_b_(int u, int v) {
        return this;
    }

    @Override
    public IVertexBuilder func_225584_a_(float x, float y, float z) {
        return this;
    }

    @Override
    public void func_181675_d() {
        vertexCount++;
        totalVertices++;
    }
}

// Stand-in for the game: hands out a vertex builder per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** Keeps one counting BufferBuilder per render type; finish ends every open batch. */
    public static class Impl implements IRenderTypeBuffer {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        private int finishedBatches;

        protected Impl() {
        }

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            BufferBuilder builder = buffers.computeIfAbsent(type, t -> new BufferBuilder(256));
            // Other batches stay open here; the game ends the last batch when a different type is
            // asked for.
            if (!builder.isBuilding()) builder.func_181668_a(type.func_228664_q_(), type.func_228663_p_());
            return builder;
        }

        /** Finishes (records as drawn) every open batch. */
        public void func_228461_a_() {
            for (BufferBuilder builder : buffers.values()) {
                if (builder.isBuilding()) {
                    builder.func_178977_d();
                    finishedBatches++;
                }
            }
        }

        /** Stand-in record: the render types asked for so far, in order. */
        public java.util.Set<RenderType> getUsedTypes() {
            return buffers.keySet();
        }

        /** Stand-in record: batches finished so far. */
        public int getFinishedBatches() {
            return finishedBatches;
        }
    }
}

// Stand-in for the game: ticks the client's particles and renders them by render type into counting buffers.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;

public class ParticleManager {
    protected ClientWorld world;
    private final TextureManager textureManager;
    private final Map<IParticleRenderType, List<Particle>> byType = new LinkedHashMap<>();
    /** Stand-in record: the block-break effects asked for, as {pos, state} pairs. */
    public final List<Object[]> destroyEffects = new ArrayList<>();

    public ParticleManager(ClientWorld world, TextureManager textureManager) {
        this.world = world;
        this.textureManager = textureManager;
    }

    public void func_78873_a(Particle particle) {
        // Particles are added at once and without a cap here; the game queues them and keeps at
        // most 16384 per type.
        byType.computeIfAbsent(particle.func_217558_b(), t -> new ArrayList<>()).add(particle);
    }

    /** Ticks every particle and drops the expired ones. */
    public void func_78868_a() {
        for (List<Particle> list : byType.values()) {
            for (Iterator<Particle> it = list.iterator(); it.hasNext();) {
                Particle particle = it.next();
                particle.func_189213_a();
                if (!particle.func_187113_k()) it.remove();
            }
        }
    }

    public void func_180533_a(BlockPos pos, IBlockState state) {
        // The request is only recorded here; the game spawns break particles.
        destroyEffects.add(new Object[] {pos, state});
    }

    /** Draws each render type's particles as one batch through the tessellator. */
    public void func_228345_a_(MatrixStack stack, IRenderTypeBuffer.Impl buffers, LightTexture lightTexture,
            ActiveRenderInfo renderInfo, float partialTicks) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        for (Map.Entry<IParticleRenderType, List<Particle>> entry : byType.entrySet()) {
            if (entry.getValue().isEmpty()) continue;
            entry.getKey().func_217600_a(buffer, textureManager);
            for (Particle particle : entry.getValue()) particle.func_225606_a_(buffer, renderInfo, partialTicks);
            entry.getKey().func_217599_a(tessellator);
        }
    }

    /** The number of live particles, as text. */
    public String func_78869_b() {
        int count = 0;
        for (List<Particle> list : byType.values()) count += list.size();
        return String.valueOf(count);
    }
}

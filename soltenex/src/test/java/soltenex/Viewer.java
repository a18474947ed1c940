package soltenex;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;

/**
 * The client side of the rendering tests (at x and z 10000): the local player, under the
 * boot player's id, in a client world of its own, standing where it is put; closing it puts the
 * client's player and world back.
 */
final class Viewer implements AutoCloseable
{
    static final int X = 10000, Z = 10000;

    final Minecraft mc = Minecraft.func_71410_x();
    final ClientPlayerEntity player;
    /**
     * Read when the viewer is made, before the constructor replaces them, so close restores what
     * was there.
     */
    private final ClientPlayerEntity oldPlayer = mc.field_71439_g;
    private final ClientWorld oldWorld = mc.field_71441_e;

    Viewer(double x, double y, double z)
    {
        Boot.boot();
        ClientWorld world = new ClientWorld();
        player = new ClientPlayerEntity(world, new GameProfile(Boot.player.func_110124_au(), "Player"));
        player.func_70107_b(x, y, z);
        world.func_217376_c(player);
        mc.field_71441_e = world;
        mc.field_71439_g = player;
    }

    /** A vertex sink of one render type: counts the vertices and keeps the last alpha. */
    static final class Sink extends BufferBuilder
    {
        /**
         * Stays -1 until a colour call arrives.
         */
        int alpha = -1;

        Sink()
        {
            super(256);
        }

        @Override
        public Sink func_225586_a_(int red, int green, int blue, int alpha)
        {
            this.alpha = alpha;
            return this;
        }
    }

    /** Draws the entity as the world renderer does: the sink of each render type asked for. */
    Map<RenderType, Sink> draw(Entity entity)
    {
        Map<RenderType, Sink> sinks = new LinkedHashMap<>();
        // One sink per render type, kept in the order the types were first asked for.
        IRenderTypeBuffer buffer = type -> sinks.computeIfAbsent(type, t -> new Sink());
        mc.func_175598_ae().func_229084_a_(entity, 0.0D, 0.0D, 0.0D, entity.field_70177_z, 1.0F, new MatrixStack(), buffer, KemonoModelBase.FULL_LIGHT);
        return sinks;
    }

    /** Vertices drawn in all render types. */
    static int vertices(Map<RenderType, Sink> sinks)
    {
        // An empty map gives 0.
        return sinks.values().stream().mapToInt(BufferBuilder::getTotalVertices).sum();
    }

    @Override
    public void close()
    {
        mc.field_71439_g = oldPlayer;
        mc.field_71441_e = oldWorld;
    }
}

/*
 * Checks two client-side pieces at x, z 11000. The first test builds each of sixteen particles
 * from its factory, each in its own fresh ParticleManager. After one func_78868_a call the
 * particle must have moved. A render at partial tick 0.5 must add exactly four vertices to the
 * shared tessellator. Further func_78868_a calls must leave the manager with a count of "0". The
 * second test puts a plain one-sprite model in the block shapes' map and sets ClientHolder.world
 * to a test world, then runs the model reload. It compares the top-face sprites with and without
 * an east neighbour, and its finally restores the world, the block's variant models and the map.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soltenex.AnimatedBillboardParticle.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/** J34: the particle factories and the connected-texture quads (x, z 11000). */
class J34Test
{
    /**
     * The .5 puts the point in the middle of block 11000, far from the blocks near x 5000 that
     * other tests in this package change.
     */
    static final double X = 11000.5, Y = 100.0, Z = 11000.5;

    @Test
    void eachFactorysParticleMovesDrawsAndAgesOut()
    {
        Boot.boot();
        ClientWorld world = new ClientWorld();
        // The region reaches one chunk around the point; only the second createTrail overload
        // takes it.
        ChunkCache region = new ChunkCache(world, new BlockPos(X, Y, Z), 1);
        // Each entry takes the world, so every apply makes a new particle; the factories that take
        // a velocity get 0.1 along x only.
        List<Function<ClientWorld, Particle>> factories = List.of(w -> createFlame(w, X, Y, Z), w -> createSpell(w, X, Y, Z),
                w -> createHeart(w, X, Y, Z), w -> createNote(w, X, Y, Z), w -> createSpark(w, X, Y, Z), w -> createDust(w, X, Y, Z),
                w -> createBubble(w, X, Y, Z, 0.1D, 0.0D, 0.0D), w -> createSplash(w, X, Y, Z, 0.1D, 0.0D, 0.0D), w -> createSnowflake(w, X, Y, Z),
                w -> createGlow(w, X, Y, Z), w -> createTrail(w, X, Y, Z, 0.1D, 0.0D, 0.0D), w -> createTrail(region, w, X, Y, Z, 0.1D, 0.0D, 0.0D),
                w -> createWisp(w, X, Y, Z), w -> createShaded(w, X, Y, Z, 0.1D, 0.0D, 0.0D), w -> createCloud(w, X, Y, Z), w -> createReload(w, X, Y, Z));
        Tessellator tessellator = Tessellator.func_178181_a();
        ActiveRenderInfo camera = new ActiveRenderInfo();
        // The camera sits 4 blocks toward lower z, so it is not at the particle's own position
        // when the render runs.
        camera.setPosition(X, Y, Z - 4.0D);
        for (Function<ClientWorld, Particle> factory : factories)
        {
            // A new manager per factory means the final count covers only this particle, not those
            // from earlier iterations.
            ParticleManager particles = new ParticleManager(world, Minecraft.func_71410_x().func_110434_K());
            // A factory that returned any other particle class would fail here with a
            // ClassCastException, before any assertion.
            AnimatedBillboardParticle particle = (AnimatedBillboardParticle) factory.apply(world);
            particles.func_78873_a(particle);
            // The position is read before the first update; the assertion passes if any one of the
            // three coordinates changed, and it names the particle class on failure.
            double x = particle.pPosX, y = particle.pPosY, z = particle.pPosZ;
            particles.func_78868_a();
            assertTrue(x != particle.pPosX || y != particle.pPosY || z != particle.pPosZ, particle.getClass().getSimpleName());
            // Drawn as one quad, its own texture's batch.
            int drawn = tessellator.getDrawnVertices();
            // The vertex count is read before and after the render, so the difference is this
            // render's alone: 4 means one quad.
            particles.func_228345_a_(new MatrixStack(), null, null, camera, 0.5F);
            assertEquals(4, tessellator.getDrawnVertices() - drawn, particle.getClass().getSimpleName());
            // The 200-call cap ends the loop even if func_187113_k never turns false; the
            // assertion below then fails instead of the test hanging.
            for (int tick = 0; tick < 200 && particle.func_187113_k(); tick++)
            {
                particles.func_78868_a();
            }
            // func_78869_b gives the count as text, so the empty manager is compared with the
            // string "0".
            assertEquals("0", particles.func_78869_b(), particle.getClass().getSimpleName());
        }
    }

    /** The sprites of the quads the connected model gives for the top face of the block at pos. */
    static List<TextureAtlasSprite> top(IBakedModel model, ClientWorld world, BlockState state, BlockPos pos)
    {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // The model is asked for the UP face through an ExtendedState holding the world, state and
        // pos, with a fixed seed of 0L.
        for (BakedQuad quad : model.func_188616_a(new ExtendedState(world, state, pos, null), EnumFacing.UP, 0L))
        {
            sprites.add(quad.func_187508_a());
        }
        return sprites;
    }

    @Test
    void connectedQuadsChangeWithANeighbourOfTheSameState()
    {
        // The plain block's model and its tile's sprites, as the client's model loading and
        // stitching would give them; the reload the client setup runs makes the connected model.
        Boot.boot();
        Minecraft mc = Minecraft.func_71410_x();
        BlockModelShapes shapes = mc.func_175602_ab().func_175023_a();
        TextureMap atlas = mc.func_147117_R();
        PlantBlockBase block = (PlantBlockBase) BlockRegistry.genericBlock;
        BlockState state = block.func_176223_P();
        // The plain sprite is both the quads' texture and the value the unjoined top must return.
        TextureAtlasSprite plain = atlas.func_174942_a(new ResourceLocation(SolteNex.MOD_ID, "block11"));
        // The tile name joins the domain prefix, the resource prefix and the block's path; the
        // frame is "_f" and the numbered pieces are "_1" to "_12".
        String tile = RandomHolder.domainPrefix + BlockRegistry.resourcePrefix + EntityHelper.getPath(block);
        TextureAtlasSprite frame = atlas.func_174942_a(new ResourceLocation(tile + "_f"));
        for (int i = 1; i <= 12; i++)
        {
            atlas.func_174942_a(new ResourceLocation(tile + "_" + i));
        }
        Map<EnumFacing, List<BakedQuad>> faces = new HashMap<>();
        for (EnumFacing face : EnumFacing.values())
        {
            // Each of the six faces gets one quad of 32 zero ints with tint -1 and the plain
            // sprite.
            faces.put(face, List.of(new BakedQuad(new int[32], -1, face, plain, true, DefaultVertexFormats.field_176600_a)));
        }
        // The reload reads this entry for the default state; the finally removes it so later tests
        // see the map without it.
        shapes.field_178129_a.put(state, new SimpleBakedModel(List.of(), faces, true, false, plain, null, null));
        ClientWorld world = new ClientWorld();
        // ClientHolder.world and block.variantModels are saved because the test replaces the first
        // and the reload replaces the second.
        Object clientWorld = ClientHolder.world;
        BlockRegistry.ConnectedBakedModel[] models = block.variantModels;
        ClientHolder.world = world;
        try
        {
            BlockRegistry.reloadBakedModels();
            IBakedModel model = shapes.func_178125_b(state);
            BlockPos pos = new BlockPos(X, Y, Z);
            world.func_180501_a(pos, state, 3);
            // Alone, the top face keeps the single plain quad.
            assertEquals(List.of(plain), top(model, world, state, pos));
            // With a neighbour to the east the top is the frame with corner pieces over it.
            world.func_180501_a(pos.func_177974_f(), state, 3);
            List<TextureAtlasSprite> joined = top(model, world, state, pos);
            assertSame(frame, joined.get(0));
            // Six quads: the frame first, then five more laid over it.
            assertEquals(6, joined.size());
            // Setting the neighbour back to air brings the plain top back, so the model reads the
            // world on every call.
            world.func_180501_a(pos.func_177974_f(), Blocks.field_150350_a.func_176223_P(), 3);
            assertEquals(List.of(plain), top(model, world, state, pos));
        }
        finally
        {
            ClientHolder.world = clientWorld;
            block.variantModels = models;
            shapes.field_178129_a.remove(state);
        }
    }
}

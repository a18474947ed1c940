/*
 * Tests that the renderers bound for the mounts draw them. The first test gives a fennec worn ears
 * and checks three things: its body and armour layers draw the same number of vertices, exactly
 * one Pre and one Post event are posted for it, and its status bars appear only while the owner
 * holds the status key. The second spawns six kinds in a row and checks that each draws something.
 * It then compares the glow layer with the body layer for two of them over two frames. Each test
 * undoes its mounts, key and bus changes in finally.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.Test;

/** J30: the renderers RendererRegistrar binds draw the mounts: model, layers, events. */
class J30Test
{
    /** The RenderLivingEvents posted, in order. */
    public static final class Events
    {
        /**
         * Both handlers append to this one list, so the test can check the order of Pre and Post
         * as well as their count.
         */
        final List<RenderLivingEvent<?, ?>> posted = new ArrayList<>();

        /**
         * The event bus picks a handler by its parameter type, so Pre events reach this method and
         * Post events reach post.
         */
        @SubscribeEvent
        public void pre(RenderLivingEvent.Pre<?, ?> event)
        {
            posted.add(event);
        }

        @SubscribeEvent
        public void post(RenderLivingEvent.Post<?, ?> event)
        {
            posted.add(event);
        }
    }

    @Test
    void fennecRendererDrawsAMount()
    {
        PlasmaMobEntity fennec = Mounts.spawn(PlasmaMobEntity.class, Viewer.X, Viewer.Z);
        Events events = new Events();
        // The viewer stands three blocks along x from the fennec at its height; try-with-resources
        // closes it before finally removes the fennec.
        try (Viewer viewer = new Viewer(Viewer.X + 3, fennec.field_70163_u, Viewer.Z))
        {
            // Worn ears, once the mount shows its gear (a tamed one does every second), the armour layer draws.
            fennec.setItemSlot(EquipmentSlotType.HEAD, new ItemStack(BlockCategories.plasmEar));
            // Called directly so the test does not have to wait for the periodic update a tamed
            // mount does.
            fennec.updateArmorDisplay();
            Boot.tick(1);
            assertTrue(viewer.mc.func_175598_ae().func_78713_a(fennec) instanceof FennecRenderer);
            // Registered only after the tick and the renderer check, so the list holds just the
            // events of the draw below.
            MinecraftForge.EVENT_BUS.register(events);

            Map<RenderType, Viewer.Sink> drawn = viewer.draw(fennec);

            // The model's boxes in its texture's layer, again in the worn item's, Pre then Post.
            int body = drawn.get(RenderType.func_228640_c_(EntityHelper.createLocation("textures/entity/fennec/fennec.png"))).getTotalVertices();
            assertTrue(body > 0);
            // An equal count in the worn item's texture layer shows that the armour layer draws
            // the model's own boxes a second time.
            assertEquals(body, drawn.get(RenderType.func_228640_c_(ArmorLayer.getArmorTexture(new ItemStack(BlockCategories.plasmEar)))).getTotalVertices());
            assertEquals(2, events.posted.size());
            assertTrue(events.posted.get(0) instanceof RenderLivingEvent.Pre && events.posted.get(1) instanceof RenderLivingEvent.Post);
            // The Pre event must carry the drawn fennec, not some other entity.
            assertSame(fennec, events.posted.get(0).getEntity());

            // Its owner holding the status key, which is in the controls, sees its bars.
            assertTrue(Arrays.asList(viewer.mc.field_71474_y.field_74324_K).contains(ModKeyBindings.showStatusKey));
            fennec.setOwnerId(Boot.player.func_110124_au());
            Tessellator hud = Tessellator.func_178181_a();
            // The drawn-vertex count is a running total, so it is read before a draw and compared
            // after it.
            int bars = hud.getDrawnVertices();
            viewer.draw(fennec);
            // With the owner set but the key not held, the draw adds no bar vertices.
            assertEquals(bars, hud.getDrawnVertices());
            ModKeyBindings.showStatusKey.func_151462_b(48);
            // The key is bound to code 48 and then pressed, so the next draw should add the bars.
            KeyBinding.func_74510_a(48, true);
            viewer.draw(fennec);
            assertTrue(hud.getDrawnVertices() > bars);
        }
        finally
        {
            // Released and unbound in finally so a failed assertion cannot leave the key held for
            // later tests.
            KeyBinding.func_74510_a(48, false);
            ModKeyBindings.showStatusKey.func_151462_b(0);
            MinecraftForge.EVENT_BUS.unregister(events);
            Mounts.remove(fennec);
        }
    }

    @Test
    void everyBoundRendererDrawsItsMount()
    {
        // Each kind its renderer and model; the fox of blank parts draws nothing of its own.
        List<Class<? extends ArmoredMount>> kinds = List.of(ItemCarrierMob.class, PlasmForager.class, KemonoEntity.class, KemonoBeast.class, KemonoBeastEntity.class, BoltEntity.class);
        List<ArmoredMount> mounts = new ArrayList<>();
        try (Viewer viewer = new Viewer(Viewer.X, 100, Viewer.Z))
        {
            for (Class<? extends ArmoredMount> kind : kinds)
            {
                // mounts.size() is the index of the kind being spawned, so the six stand at
                // offsets 0, 3, 6, 9, 12 and 15 along x.
                mounts.add(Mounts.spawn(kind, Viewer.X + 3 * mounts.size(), Viewer.Z + 6));
            }
            Boot.tick(1);
            for (ArmoredMount mount : mounts)
            {
                // The class name is the failure message, so a failing kind is named.
                assertTrue(Viewer.vertices(viewer.draw(mount)) > 0, mount.getClass().getSimpleName());
            }
            // Frame after frame, the glowing parts alone draw in the glow layer: the forager's
            // few, all of the vortex.
            ResourceLocation forager = EntityHelper.createLocation("textures/entity/plasmforager/plasmforager.png");
            ResourceLocation vortex = EntityHelper.createLocation("textures/entity/vortex/vortex.png");
            // Two frames, so a glow that holds on only the first draw still fails.
            for (int frame = 0; frame < 2; frame++)
            {
                // Index 1 is the PlasmForager: its glow layer must hold fewer vertices than its
                // texture's main layer.
                Map<RenderType, Viewer.Sink> drawn = viewer.draw(mounts.get(1));
                assertTrue(drawn.get(RenderType.func_228652_i_(forager)).getTotalVertices() < drawn.get(RenderType.func_228640_c_(forager)).getTotalVertices());
                drawn = viewer.draw(mounts.get(3));
                // Index 3 is the KemonoBeast: every vertex it draws, across all layers, must be in
                // the vortex glow layer.
                assertEquals(Viewer.vertices(drawn), drawn.get(RenderType.func_228652_i_(vortex)).getTotalVertices());
            }
        }
        finally
        {
            // mounts holds only the mounts already spawned, so a spawn that throws part-way still
            // leaves the earlier ones removed.
            mounts.forEach(Mounts::remove);
        }
    }
}

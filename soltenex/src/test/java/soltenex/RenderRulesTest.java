package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import org.junit.jupiter.api.Test;

/** The rules the renderers draw by: an invisible mob's alpha, and whose bars a mount shows. */
class RenderRulesTest
{
    /**
     * Draw results are keyed by render type, and the fennec's body is drawn under this texture.
     */
    static final RenderType FENNEC = RenderType.func_228640_c_(EntityHelper.createLocation("textures/entity/fennec/fennec.png"));

    @Test
    void invisibleMobsShowFaintlyToCreativePlayersOnly()
    {
        PlasmaMobEntity fennec = Mounts.spawn(PlasmaMobEntity.class, Viewer.X + 20, Viewer.Z);
        BoltEntity core = Mounts.spawn(BoltEntity.class, Viewer.X + 24, Viewer.Z);
        // The viewer stands 2 blocks along x and 3 along z from the fennec; closing it ends the
        // view.
        try (Viewer viewer = new Viewer(Viewer.X + 22, fennec.field_70163_u, Viewer.Z + 3))
        {
            Boot.tick(1);
            fennec.func_82142_c(true);
            core.func_82142_c(true);
            // A survival player does not see the invisible mount's body; a creative one sees it at 0.15.
            assertEquals(0, viewer.draw(fennec).get(FENNEC).getTotalVertices());
            viewer.player.field_71075_bZ.field_75098_d = true;
            // 0.15 of 255 is 38.25, kept as 38.
            assertEquals(38, viewer.draw(fennec).get(FENNEC).alpha);
            // The core's render type is not known here, so the first sink that drew anything is
            // used.
            assertEquals(38, viewer.draw(core).values().stream().filter(sink -> sink.getTotalVertices() > 0).findFirst().get().alpha);
            fennec.func_82142_c(false);
            assertEquals(255, viewer.draw(fennec).get(FENNEC).alpha);
        }
        finally
        {
            Mounts.remove(fennec, core);
        }
    }

    /** Vertices the bars over the mount take when the viewer looks at it. */
    static int barVertices(Viewer viewer, ArmoredMount mount)
    {
        // The count is read before and after, so only this draw's vertices are counted.
        int before = Tessellator.func_178181_a().getDrawnVertices();
        viewer.draw(mount);
        return Tessellator.func_178181_a().getDrawnVertices() - before;
    }

    @Test
    void barsShowOnlyToTheOwnerNearby()
    {
        PlasmaMobEntity mine = Mounts.spawn(PlasmaMobEntity.class, Viewer.X + 30, Viewer.Z);
        PlasmaMobEntity other = Mounts.spawn(PlasmaMobEntity.class, Viewer.X + 34, Viewer.Z);
        try (Viewer viewer = new Viewer(Viewer.X + 32, mine.field_70163_u, Viewer.Z + 3))
        {
            Boot.tick(1);
            mine.setOwnerId(viewer.player.func_110124_au());
            other.setOwnerId(UUID.randomUUID());
            // Hurt below 0.6 of their health, both would show the health bar: background and fill.
            mine.func_70606_j(mine.func_110138_aP() / 2);
            other.func_70606_j(other.func_110138_aP() / 2);
            // 8 vertices are two quads of 4: the background and the fill.
            assertEquals(8, barVertices(viewer, mine));
            assertEquals(0, barVertices(viewer, other));
            // Moved about 20 blocks along z from the mount, even the owner sees no bars.
            viewer.player.func_70107_b(Viewer.X + 32, mine.field_70163_u, Viewer.Z + 20);
            assertEquals(0, barVertices(viewer, mine));
        }
        finally
        {
            Mounts.remove(mine, other);
        }
    }
}

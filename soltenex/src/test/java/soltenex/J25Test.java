package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.SleepingMountEntity;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import org.junit.jupiter.api.Test;

/**
 * J25: PathFinder finds a path around a wall, GroundNavigator walks the mount along it to its
 * end, and the body and look controllers turn body and head; the rule: no path where the target
 * cannot be reached. The mount is ticked as the world ticks it.
 */
class J25Test
{
    static final int X = 9000, Z = 9000;

    /**
     * A stone pen at height Mounts.Y: floor x - 4 to x + 4, z0 to z1, a wall two high around it,
     * air in and around it. The first call at a spot ticks once so that a lake the chunk brings is
     * built before the pen; with build false the pen is taken up again.
     */
    static void pen(int x, int z0, int z1, boolean build)
    {
        Boot.boot();
        if (build)
        {
            Boot.world.func_180495_p(new BlockPos(x, Mounts.Y, z0));
            Boot.tick(1);
        }
        for (int i = -10; i <= 10; i++)
        {
            for (int j = z0 - 10; j <= z1 + 10; j++)
            {
                for (int h = -3; h < 6; h++)
                {
                    boolean inPen = i >= -5 && i <= 5 && j >= z0 - 1 && j <= z1 + 1;
                    boolean inside = i > -5 && i < 5 && j >= z0 && j <= z1;
                    boolean stone = build && inPen && (h == -1 || !inside && h >= 0 && h < 2);
                    Boot.world.func_180501_a(new BlockPos(x + i, Mounts.Y + h, j), (stone ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P(), 3);
                }
            }
        }
    }

    /** A stone column two high at x, z, which the mount cannot step or jump onto. */
    static void column(int x, int z)
    {
        for (int h = 0; h < 2; h++)
        {
            Boot.world.func_180501_a(new BlockPos(x, Mounts.Y + h, z), Blocks.field_150348_b.func_176223_P(), 3);
        }
    }

    @Test
    void pathAroundWallWalkedToItsEnd()
    {
        pen(X, Z - 4, Z + 4, true);
        for (int i = -4; i <= 2; i++)
        {
            column(X + i, Z);
        }
        // The mount's own goals draw on the shared random: a fixed seed keeps them from turning it
        // aside in this walk.
        RandomHolder.rand.setSeed(25);
        SleepingMountEntity mount = Mounts.spawn(SleepingMountEntity.class, X - 3, Z - 3);
        try
        {
            mount.func_70071_h_();
            GroundNavigator navigator = mount.getNavigator();
            assertTrue(navigator.moveTo(X - 3, Mounts.Y, Z + 1, 0.6));
            PathState path = navigator.getPath();
            // From the start to the target, through the gap at the wall's end.
            PathPoint first = path.getPoint(0), last = path.getLastPoint();
            assertEquals(X - 3, first.x);
            assertEquals(Z - 3, first.z);
            assertEquals(X - 3, last.x);
            assertEquals(Z + 1, last.z);
            boolean gap = false;
            for (int i = 0; i < path.getPointCount(); i++)
            {
                gap |= path.getPoint(i).z == Z && path.getPoint(i).x > X + 2;
            }
            assertTrue(gap);

            for (int t = 0; t < 200 && !navigator.isDone(); t++)
            {
                mount.func_70071_h_();
            }
            assertTrue(navigator.isDone());
            assertEquals(X - 3 + 0.5, mount.posX, 0.6);
            assertEquals(Z + 1 + 0.5, mount.posZ, 0.6);
            // The last leg runs west (yaw 90): the body turned with it, the head no further than 75
            // degrees from the body.
            assertEquals(90.0F, MathHelper.func_76142_g(mount.field_70761_aq), 15.0F);
            assertTrue(Math.abs(MathHelper.func_76142_g(mount.field_70759_as - mount.field_70761_aq)) <= 75.0F);
        }
        finally
        {
            RandomHolder.resetRandom();
            Mounts.remove(mount);
            pen(X, Z - 4, Z + 4, false);
        }
    }

    @Test
    void aSearchLongerThanOneBatchGoesOnToTheTarget()
    {
        // A pen 25 long with the wall's gap at its far side: more steps than one batch of the
        // search looks at, so the navigator resumes the search on the ticks after.
        int z = Z + 100;
        pen(X, z - 20, z + 4, true);
        for (int i = -4; i <= 2; i++)
        {
            column(X + i, z);
        }
        RandomHolder.rand.setSeed(25);
        SleepingMountEntity mount = Mounts.spawn(SleepingMountEntity.class, X - 3, z - 18);
        try
        {
            mount.func_70071_h_();
            mount.getNavigator().moveTo(X - 3, Mounts.Y, z + 2, 0.6);
            for (int t = 0; t < 400 && mount.func_70092_e(X - 2.5, Mounts.Y, z + 2.5) > 0.25; t++)
            {
                mount.func_70071_h_();
            }
            assertEquals(X - 3 + 0.5, mount.posX, 0.6);
            assertEquals(z + 2 + 0.5, mount.posZ, 0.6);
        }
        finally
        {
            RandomHolder.resetRandom();
            Mounts.remove(mount);
            pen(X, z - 20, z + 4, false);
        }
    }

    @Test
    void noPathToUnreachableTarget()
    {
        pen(X, Z - 4, Z + 4, true);
        // Walled in on all four sides, two high: the search finds no step from where it stands.
        column(X - 1, Z);
        column(X + 1, Z);
        column(X, Z - 1);
        column(X, Z + 1);
        SleepingMountEntity mount = Mounts.spawn(SleepingMountEntity.class, X, Z);
        try
        {
            mount.func_70071_h_();
            GroundNavigator navigator = mount.getNavigator();
            assertFalse(navigator.moveTo(X + 3, Mounts.Y, Z + 3, 0.6));
            assertNull(navigator.getPath());
            for (int t = 0; t < 20; t++)
            {
                mount.func_70071_h_();
            }
            assertEquals(X + 0.5, mount.posX, 0.4);
            assertEquals(Z + 0.5, mount.posZ, 0.4);
        }
        finally
        {
            Mounts.remove(mount);
            pen(X, Z - 4, Z + 4, false);
        }
    }
}

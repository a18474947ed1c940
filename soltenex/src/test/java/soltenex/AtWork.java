package soltenex;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The ground the item tests work on: 5x5 fields at y 100, z 5000, each test at its own x. */
final class AtWork
{
    /**
     * Drops are counted within 8 blocks of x, so test x values need to be at least 16 apart to
     * keep their drops apart.
     */
    static final int Y = 100, Z = 5000;

    private AtWork()
    {
    }

    /** A 5x5 field of the ground block around (x, Y, Z), with the top block above each. */
    static void field(World world, int x, BlockState ground, BlockState top)
    {
        for (int dx = -2; dx <= 2; dx++)
        {
            for (int dz = -2; dz <= 2; dz++)
            {
                // Flag 3 updates neighbours and sends the change to clients.
                world.func_180501_a(new BlockPos(x + dx, Y, Z + dz), ground, 3);
                world.func_180501_a(new BlockPos(x + dx, Y + 1, Z + dz), top, 3);
            }
        }
    }

    static void ripeWheat(World world, int x)
    {
        // 7 is the highest wheat age, so every plant starts ripe.
        field(world, x, Blocks.field_150458_ak.func_176223_P(), ((BlockCrops) BlockRegistry.WHEAT).func_185528_e(7));
    }

    /** The wheat's age at (x + dx, Y + 1, Z + dz), or -1 where no wheat stands. */
    static int age(World world, int x, int dx, int dz)
    {
        BlockState state = world.func_180495_p(new BlockPos(x + dx, Y + 1, Z + dz));
        return state.func_177230_c() == BlockRegistry.WHEAT ? state.func_177229_b(BlockCrops.field_176488_a) : -1;
    }

    /** The dropped items around x. */
    static Stream<ItemEntity> items(int x)
    {
        // Only x and z are checked, within 8 blocks of each; height is not.
        return Boot.world.field_72996_f.stream().filter(e -> e instanceof ItemEntity && Math.abs(e.field_70165_t - x) < 8 && Math.abs(e.field_70161_v - Z) < 8).map(e -> (ItemEntity) e);
    }

    /** How many items lie dropped around x. */
    static long drops(int x)
    {
        return items(x).count();
    }

    /** How many of each item were dropped around x. */
    static Map<Item, Integer> dropped(int x)
    {
        Map<Item, Integer> counts = new HashMap<>();
        // Counts add stack sizes, not entities: two stacks of 3 wheat give 6.
        items(x).forEach(e -> counts.merge(e.func_92059_d().func_77973_b(), e.func_92059_d().func_190916_E(), Integer::sum));
        return counts;
    }

    /** Puts the field at x back to air and takes away what was dropped there. */
    static void clear(int x)
    {
        field(Boot.world, x, Blocks.field_150350_a.func_176223_P(), Blocks.field_150350_a.func_176223_P());
        // toList() copies the matches first, so removing entities does not change the list while
        // it is streamed. Every entity near x goes except the player.
        Boot.world.field_72996_f.stream().filter(e -> Math.abs(e.field_70165_t - x) < 8 && Math.abs(e.field_70161_v - Z) < 8 && !(e instanceof net.minecraft.entity.player.PlayerEntity)).toList().forEach(Boot.world::func_72847_b);
    }
}

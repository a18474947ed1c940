package soltenex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * A spot of the shared world for the block tests, in the air around x 6000 + dx, z 6000 + dz
 * (dx, dz multiples of 32): sets blocks, ticks them, lets the player use items and click faces
 * there, gathers the items dropped, and clears it all again.
 */
final class Plot
{
    final ServerWorld world;
    final BlockPos origin;
    private final Set<Entity> before = new HashSet<>();

    Plot(int dx, int dz)
    {
        Boot.boot();
        world = Boot.world;
        // Plots sit around x and z 6008, the middle of a 16-block chunk. For example, dx 128 puts
        // the origin at x 6136.
        origin = new BlockPos(6008 + dx, 120, 6008 + dz);
        // One block is read every 16 from -32 to 32 on both axes, five by five, so the area around
        // the origin is in place before anything is listed or cleared.
        for (int x = -32; x <= 32; x += 16)
        {
            for (int z = -32; z <= 32; z += 16)
            {
                world.func_180495_p(origin.func_177982_a(x, 0, z));
            }
        }
        // Entities already in the world are recorded first, so drops() and clear() deal only with
        // items made after this point.
        before.addAll(world.field_72996_f);
        // Clears at the start too, so anything left over from an earlier run does not count.
        clear();
    }

    BlockPos at(int dx, int dy, int dz)
    {
        return origin.func_177982_a(dx, dy, dz);
    }

    void set(BlockPos pos, Block block)
    {
        set(pos, block.func_176223_P());
    }

    void set(BlockPos pos, BlockState state)
    {
        world.func_180501_a(pos, state, 3);
    }

    Block block(BlockPos pos)
    {
        return world.func_180495_p(pos).func_177230_c();
    }

    /** A random tick, as the world gives it to a block that ticks randomly. */
    void randomTick(BlockPos pos)
    {
        BlockState state = world.func_180495_p(pos);
        // Only a block that ticks randomly may be given a random tick here; any other fails with
        // its state in the message.
        assertTrue(state.func_204519_t(), state.toString());
        state.func_177230_c().func_225542_b_(state, world, pos, world.field_73012_v);
    }

    /** The player uses the stack in hand on the face of the block at pos. */
    ActionResultType use(ItemStack stack, BlockPos pos, Direction face)
    {
        return inHand(stack, () -> stack.func_77973_b().func_195939_a(new ItemUseContext(Boot.player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, face, pos, false))));
    }

    /** The player right-clicks the face of the block at pos with the stack in hand. */
    ActionResultType click(BlockPos pos, Direction face, ItemStack stack)
    {
        BlockState state = world.func_180495_p(pos);
        return inHand(stack, () -> state.func_177230_c().func_225533_a_(state, world, pos, Boot.player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, face, pos, false)));
    }

    private static ActionResultType inHand(ItemStack stack, Supplier<ActionResultType> action)
    {
        // The item in hand is put back in finally, so it returns even when the action throws.
        ItemStack held = Boot.player.func_184614_ca();
        Boot.player.func_184611_a(Hand.MAIN_HAND, stack);
        try
        {
            return action.get();
        }
        finally
        {
            Boot.player.func_184611_a(Hand.MAIN_HAND, held);
        }
    }

    /** The stacks of the items dropped in the plot since it was made. */
    List<ItemStack> drops()
    {
        List<ItemStack> stacks = new ArrayList<>();
        items().forEach(item -> stacks.add(item.func_92059_d()));
        return stacks;
    }

    private List<ItemEntity> items()
    {
        // The box covers what clear() empties: x and z from -12 to +12 around the origin, and y
        // 116 to 144 for dy -4 to 24 at height 120. The far edges are +13 and 145 because a box
        // ends at the far side of its last block.
        return world.func_175647_a(ItemEntity.class, new AxisAlignedBB(origin.func_177958_n() - 12, 116, origin.func_177952_p() - 12, origin.func_177958_n() + 13, 145, origin.func_177952_p() + 13), item -> !before.contains(item));
    }

    void clear()
    {
        for (int dx = -12; dx <= 12; dx++)
        {
            for (int dy = -4; dy <= 24; dy++)
            {
                for (int dz = -12; dz <= 12; dz++)
                {
                    // Only blocks that are not field_150350_a are written, which keeps the 25 by
                    // 29 by 25 sweep short.
                    if (block(at(dx, dy, dz)) != Blocks.field_150350_a)
                    {
                        world.func_180501_a(at(dx, dy, dz), Blocks.field_150350_a.func_176223_P(), 2);
                    }
                }
            }
        }
        // Only items made since the plot was made are removed; entities recorded in before are
        // left.
        items().forEach(ItemEntity::func_70106_y);
    }
}

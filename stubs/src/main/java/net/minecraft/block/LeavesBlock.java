// Stand-in for the game: leaves (1.16 name). Each keeps its distance (1..7) to the nearest log; a
// leaf that is not persistent and has no log within 6 blocks decays on a random tick, dropping
// what it drops. Placed leaves are persistent. Leaves drop themselves only when harvested with a
// tool; decaying ones drop nothing.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class LeavesBlock extends BlockLeaves {
    public static final PropertyInteger field_208494_a = PropertyInteger.func_177719_a("distance", 1, 7);
    public static final BooleanProperty field_208495_b = BooleanProperty.func_177716_a("persistent");

    public LeavesBlock(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_208494_a, 7));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_208494_a, field_208495_b);
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return state.func_177229_b(field_208494_a) == 7 && !state.func_177229_b(field_208495_b);
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (func_149653_t(state)) {
            Block.func_220075_c(state, world, pos);
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    /** A scheduled tick sets the distance anew. */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        world.func_180501_a(pos, withDistance(state, world, pos), 3);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, World world, BlockPos pos, BlockPos neighbourPos) {
        int d = distance(neighbour) + 1;
        if (d != 1 || state.func_177229_b(field_208494_a) != d) {
            if (world instanceof ServerWorld sw) sw.func_205220_G_().func_205360_a(pos, this, 1);
        }
        return state;
    }

    private static int distance(BlockState state) {
        // The game counts a neighbour as a log by the logs tag; here any pillar block of this
        // material counts as one.
        if (state.func_177230_c() instanceof BlockRotatedPillar && state.func_185904_a() == Material.field_151575_d) return 0;
        return state.func_177230_c() instanceof LeavesBlock ? state.func_177229_b(field_208494_a) : 7;
    }

    private static BlockState withDistance(BlockState state, World world, BlockPos pos) {
        int d = 7;
        for (Direction dir : Direction.values()) {
            d = Math.min(d, distance(world.func_180495_p(pos.func_177972_a(dir))) + 1);
            if (d == 1) break;
        }
        return state.func_177226_a(field_208494_a, d);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        ItemStack tool = builder.func_216019_b(LootParameters.field_216289_i);
        // The game's leaf loot gives the leaf only to shears or silk touch and otherwise, even on
        // decay, may give saplings or sticks; here any held tool gets the parent's drops and none
        // gets nothing.
        return tool != null && !tool.func_190926_b() ? super.func_220076_a(state, builder) : new ArrayList<>();
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return withDistance(func_176223_P().func_177226_a(field_208495_b, true), context.func_195991_k(), context.func_195995_a());
    }
}

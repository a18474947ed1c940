// Stand-in for the game: a two-block-tall plant (1.12 name); the upper half goes when the lower
// half does. Bone meal drops another one.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDoublePlant extends BushBlock implements IGrowable {
    public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

    public BlockDoublePlant(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176492_b, EnumBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176492_b);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, World world, BlockPos pos, BlockPos neighbourPos) {
        if (state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER) {
            return side == Direction.DOWN && neighbour.func_177230_c() != this ? Blocks.field_150350_a.func_176223_P() : state;
        }
        // The game also clears the lower half when the block above is no longer its upper half;
        // here only the parent class's checks run.
        return super.func_196271_a(state, side, neighbour, world, pos, neighbourPos);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        Block.func_180635_a(world, pos, new ItemStack(this));
    }

    public enum EnumBlockHalf implements IStringSerializable {
        UPPER, LOWER;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}

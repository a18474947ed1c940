package soltenex;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base of the mod's saplings: a plant that stands on its soil and drops itself when the soil
 * below is gone.
 */
public class SaplingBase extends BlockBush
{
	public SaplingBase()
	{
		super();
	}

	/**
	 * Each tick first checks the soil; a sapling that can no longer stay drops as an item and
	 * leaves air.
	 */
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if (!func_176196_c(worldIn, pos))
		{
			// Drops are made while the sapling is still in place. Flag 3 then updates the
			// neighbours and sends the air block to clients.
			Block.func_220075_c((BlockState) state, worldIn, pos);
			worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
}

/*
 * A crop block whose two item-returning hooks both give the item BlockCategories maps to this
 * block, and which can only be placed above farmland.
 */
package soltenex;

import net.minecraft.block.BlockFarmland;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CropBlock extends BaseCropBlock
{
	protected Item func_149866_i()
	{
		return BlockCategories.toItem(this);
	}

	protected Item func_149865_P()
	{
		return BlockCategories.toItem(this);
	}
	
	public boolean func_176196_c(World world, BlockPos pos)
	{
		return world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockFarmland;
	}
}

package soltenex;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * One collision box of a block, in world coordinates.
 */
public class BlockCollision
{
	/**
	 * The no-flag constructor always sets intersects to true; use the three-argument form for a
	 * box collected without touching the target box.
	 */
	public final BlockPos pos;
	public final AxisAlignedBB box;
	/** Whether the box touches the box it was collected for. */
	public final boolean intersects;
	/**
	 * Left null by both constructors; whoever collects the box fills it in afterwards, together
	 * with fromBoundingBox.
	 */
	public IBlockState blockState;
	/** Set when the box is the block's bounding box, the block having no collision boxes. */
	public boolean fromBoundingBox;

	public BlockCollision(BlockPos pos, AxisAlignedBB box)
	{
		this(pos, box, true);
	}

	public BlockCollision(BlockPos pos, AxisAlignedBB box, boolean intersects)
	{
		this.pos = pos;
		this.box = box;
		this.intersects = intersects;
	}
}

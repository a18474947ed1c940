package soltenex;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * A block that holds a tile entity of its own type; the type is registered and its renderer bound
 * through this.
 */
public interface TileEntityBlockType
{
	/**
	 * Each implementing block returns the type its own tile entity uses.
	 */
	TileEntityType<? extends TileEntity> getTileEntityType();
}

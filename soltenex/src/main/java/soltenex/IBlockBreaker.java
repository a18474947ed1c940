package soltenex;

import net.minecraft.item.Item;

/**
 * A block or item that keeps a reference to its item form and sets up that item's model.
 */
public interface IBlockBreaker
{
	/** Hands the block the item made for it. */
	void setItemBlock(Item item);

	/** Adds the item's model properties on the client. */
	void addModeProperty(Item item);
}

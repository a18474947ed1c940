package soltenex;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A block or item that stands for a set of variants, each its own item (and block) built on first
 * request and kept by index.
 */
public interface IVariantHolder
{
	/**
	 * Number of variants the holder stands for.
	 */
	int getVariants();

	/** Which index the variant items start from. */
	default int getFirstVariantIndex() {
		return 0;
	}

	/** The item of variant i. */
	Item getItem(int i);

	/** The block of variant i; for an item holder, the block its variant item places. */
	default Block getBlock(int i) {
		return Block.func_149634_a(getItem(i));
	}

	/** Builds variant i (its block and item) ahead of its registration. */
	default void prepareVariant(int i) {
		// Asking for the block is enough, since a variant is built on first request.
		getBlock(i);
	}

	/** The index of the stack's variant, or -1 when it is none of them. */
	int getMetadata(ItemStack stack);

	default int getMetadata(Block block) {
		// Wraps the block in a stack so the stack lookup decides; -1 when the block is none of
		// them.
		return getMetadata(new ItemStack(block));
	}

	/** The suffix variant i adds to the holder's name. */
	String getVariantName(int i);
}
